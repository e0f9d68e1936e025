/*
 * Opens the delete-goal confirmation dialog for the activity's goal and logs the click.
 */
package app.listeners;

import android.view.View;

import app.analytics.ErrorReporter;
import app.crashlytics.CallbackDispatcher;
import app.util2.DialogFactory;
import net.dordaren.view.activities.GoalSettingsActivity;

public final class GoalDeleteClickListener implements View.OnClickListener {
    public final GoalSettingsActivity activity;

    public GoalDeleteClickListener(GoalSettingsActivity goalSettingsActivity) {
        this.activity = goalSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        GoalSettingsActivity goalSettingsActivity = this.activity;
        // The two CallbackDispatchers, kinds 1 and 3 on the same activity, are the dialog's two
        // callbacks. The analytics event is logged right after show(), whatever the user picks
        // later.
        DialogFactory.buildDeleteGoalDialog(goalSettingsActivity, goalSettingsActivity.goal, new CallbackDispatcher(1, goalSettingsActivity), new CallbackDispatcher(3, goalSettingsActivity)).show();
        ErrorReporter.logEvent("goal_settings_delete_clicked");
    }
}
