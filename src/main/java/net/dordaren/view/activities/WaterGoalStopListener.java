/*
 * Stops the water goal. The activity is unregistered from subscriptionManager and from
 * unitPreferences, and then the goal is deleted. On completion an event is logged, result code 102
 * is set and the activity finishes.
 */
package net.dordaren.view.activities;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;

public final class WaterGoalStopListener
        implements ActionCallback {
    public final WaterGoalSettingsActivity activity;

    public WaterGoalStopListener(WaterGoalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        int code = WaterGoalSettingsActivity.DEFAULT_VALUE;
        WaterGoalSettingsActivity activity = this.activity;
        // Both unregistrations happen before the delete, so the activity is off both sources while
        // the delete runs and the screen closes.
        activity.subscriptionManager.unregister(activity);
        activity.unitPreferences.unregister(activity);
        activity.subscriptionManager.deleteGoal(new Refreshable() {
            @Override
            public final void refresh() {
                ErrorReporter.logEvent("goals_water_stopped_clicked");
                activity.setResult(102);
                activity.finish();
            }
        });
    }
}
