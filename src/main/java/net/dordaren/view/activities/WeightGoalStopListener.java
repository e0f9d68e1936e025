/*
 * Stops the weight goal. The activity is unregistered from descriptionProvider and goalRepository,
 * and then descriptionProvider.loadWeightGoal runs. When that call completes, an event is logged,
 * result code 102 is set and the activity finishes.
 */
package net.dordaren.view.activities;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;

public final class WeightGoalStopListener
        implements ActionCallback {
    public final WeightGoalSettingsActivity activity;

    public WeightGoalStopListener(WeightGoalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        int code = WeightGoalSettingsActivity.DEFAULT_FLAGS;
        WeightGoalSettingsActivity activity = this.activity;
        // Both unregistrations come first, so the activity is off both sources before the call
        // whose completion finishes it.
        activity.descriptionProvider.unregister(activity);
        activity.goalRepository.unregister(activity);
        activity.descriptionProvider.loadWeightGoal(new Refreshable() {
            @Override
            public final void refresh() {
                ErrorReporter.logEvent("goals_weight_stopped_clicked");
                activity.setResult(102);
                activity.finish();
            }
        });
    }
}
