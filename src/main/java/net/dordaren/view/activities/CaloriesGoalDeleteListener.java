/*
 * Deletes the calories goal when the action fires. It first unregisters the activity from the goal
 * settings repository and then asks the repository to delete. On completion it logs an event, sets
 * result code 105 and finishes the activity.
 */
package net.dordaren.view.activities;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.listeners.CaloriesGoalResultCallback;

public final class CaloriesGoalDeleteListener
        implements ActionCallback {
    public final CaloriesGoalResultCallback host;

    public CaloriesGoalDeleteListener(CaloriesGoalResultCallback host) {
        this.host = host;
    }

    @Override
    public final void onAction() {
        CaloriesGoalSettingsActivity activity = host.activity;
        // Unregistering comes before the delete, so the activity is no longer registered when the
        // deletion it triggers takes place.
        activity.goalSettingsRepository.unregister(activity);
        activity.goalSettingsRepository.delete(new Refreshable() {
            @Override
            public final void refresh() {
                ErrorReporter.logEvent("goals_calories_deleted");
                host.activity.setResult(105);
                host.activity.finish();
            }
        });
    }
}
