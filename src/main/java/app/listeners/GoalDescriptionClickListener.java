/*
 * Opens a name dialog prefilled with the goal's current name and hands the entered value to
 * GoalNameResultCallback with kind 0.
 */
package app.listeners;

import android.view.View;

import app.util2.DialogFactory;
import net.dordaren.view.activities.GoalDescriptionCustomizeSettingsActivity;

public final class GoalDescriptionClickListener implements View.OnClickListener {

    public final GoalDescriptionCustomizeSettingsActivity activity;

    public GoalDescriptionClickListener(GoalDescriptionCustomizeSettingsActivity customizeSettingsActivity) {
        this.activity = customizeSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        var activity = this.activity;

        // The activity is passed to getGoalName as its Context argument.
        String goalName = activity.goalDescription.getGoalName(activity);

        var resultListener = new GoalNameResultCallback(activity, 0);

        var dialog = DialogFactory.buildNameDialog(activity, goalName, resultListener);

        dialog.show();
    }

}
