/*
 * Receives the calories goal from a lookup and offers to delete it. A non-null Goal opens the
 * delete-goal dialog built for the settings activity, and that dialog carries a delete listener
 * holding this callback.
 */
package app.listeners;

import app.callback.ResultListener;
import app.util2.DialogFactory;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.CaloriesGoalDeleteListener;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;

public final class CaloriesGoalResultCallback implements ResultListener {
    public final CaloriesGoalSettingsActivity activity;

    public CaloriesGoalResultCallback(CaloriesGoalSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * When the goal is null no dialog opens; the only thing that runs is ErrorLogger.log with a message.
     */
    @Override
    public final void onResult(Object obj) {
        // The cast assumes the result is a Goal or null; any other type throws ClassCastException
        // before the null check.
        Goal goal = (Goal) obj;
        if (goal != null) {
            CaloriesGoalDeleteListener caloriesGoalDeleteListener = new CaloriesGoalDeleteListener(this);
            CaloriesGoalSettingsActivity caloriesGoalSettingsActivity = activity;
            // null is passed as the factory's last argument, and the built dialog is shown at
            // once.
            DialogFactory.buildDeleteGoalDialog(caloriesGoalSettingsActivity, goal, caloriesGoalDeleteListener, null).show();
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Calories goal is missing. Should not happen!");
    }
}
