/*
 * Item actions for the weight picker. Retry only logs an error. Refresh loads the weight stats and
 * then either opens the weight-goal flow when a goal exists, or closes the picker with result code
 * 107 and no data.
 */
package net.dordaren.view.activities;

import app.ui2.ItemActions;
import app.callback.ResultListener;
import app.util2.WeightGoalUtils;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.data.entities.GoalProgress2;

public final class WeightPickerCallback
        implements ItemActions {
    public final WeightPickerActivity activity;

    public WeightPickerCallback(WeightPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        ErrorLogger.log("Redirect to goals invoked. Should not happen!");
    }

    @Override
    public final void onRefresh() {
        activity.settingsManager.loadWeightStats(new ResultListener() {
            @Override
            public final void onResult(Object v) {
                GoalProgress2 value = (GoalProgress2) v;
                WeightPickerActivity activity = WeightPickerCallback.this.activity;
                // hasGoal chooses the branch, and the stats object itself is dereferenced without
                // a null check.
                if (value.hasGoal) {
                    WeightGoalUtils.onWeightGoalClicked(activity);
                } else {
                    int code = WeightPickerActivity.DEFAULT_FLAGS;
                    activity.setResult(107, null);
                    activity.finish();
                }
            }
        });
    }
}
