/*
 * Logs a click on the goal name in goal settings and opens a name dialog filled with the goal's
 * current name. The entered name goes to a SettingsResultHandler built with the activity and 0.
 */
package app.listeners;

import android.view.View;

import app.analytics.ErrorReporter;
import app.util2.DialogFactory;
import net.dordaren.view.activities.GoalSettingsActivity;

public final class GoalNameClickListener implements View.OnClickListener {
    public final GoalSettingsActivity activity;

    public GoalNameClickListener(GoalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ErrorReporter.logEvent("goal_settings_name_clicked");
        GoalSettingsActivity activity = this.activity;
        DialogFactory.buildNameDialog(activity, activity.goal.getName(activity), new SettingsResultHandler(activity, 0)).show();
    }
}
