/*
 * Logs how a newly set weight target compares with the current weight entry. It logs + when the
 * target is above the entry, - when below, 0 when equal, and unknown when there is no entry.
 */
package app.listeners;

import com.google.gson.internal.SingleParamEventLogger;

import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

import app.callback.ResultListener;

public final class WeightTargetCallback implements ResultListener {
    public final float targetWeight;

    /**
     * The target is fixed at construction, and the current weight arrives later as the result.
     */
    public WeightTargetCallback(float f) {
        this.targetWeight = f;
    }

    @Override
    public final void onResult(Object obj) {
        WeightEntry weightEntry = (WeightEntry) obj;
        int i = WeightGoalSettingsActivity.DEFAULT_FLAGS;
        // With a target of 70, a current weight of 75 logs - and a current weight of 68 logs +.
        SingleParamEventLogger.log("target_weight_compared_to_current_weight", weightEntry == null ? "unknown" : this.targetWeight > weightEntry.getWeight() ? "+" : this.targetWeight < weightEntry.getWeight() ? "-" : "0", "weight_target_changed");
    }
}
