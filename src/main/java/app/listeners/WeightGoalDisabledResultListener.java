/*
 * Shows the latest weight entry in the weight goal screen's current weight item. The item is
 * enabled and described with the weight or, when no entry exists, with an enter-value prompt.
 */
package app.listeners;

import ui.binding.AdMenuBinding;
import app.callback.ResultListener;
import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightGoalDisabledActivity;

public final class WeightGoalDisabledResultListener implements ResultListener {

    public final WeightGoalDisabledActivity activity;

    public WeightGoalDisabledResultListener(WeightGoalDisabledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object source) {
        // A null result means there is no weight entry and is shown as the prompt text rather than
        // treated as an error.
        WeightEntry entry = (WeightEntry) source;
        WeightGoalDisabledActivity activity = this.activity;
        ((AdMenuBinding) activity.binding).currentWeightItem.setEnabled(true);
        ((AdMenuBinding) activity.binding).currentWeightItem.setDescription(entry == null ? activity.getString(R.string.enter_value) : entry.getWeightString(activity));
    }
}
