/*
 * Sends a picker result to one of two screens by type. Type 0 stores a new frequency constraint on
 * a goal being created, resets a delayed task and logs the change. Any other type writes the given
 * string as the description of the second settings row on the drink edit screen.
 */
package app.listeners;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import app.analytics.ErrorReporter;
import ui.binding.SettingsMenuWithLayoutBinding;
import app.callback.ResultListener;
import app.listeners.TrackedBaseActivity;

public final class GoalResultCallback2 implements ResultListener {
    public final int type;
    public final TrackedBaseActivity target;

    public GoalResultCallback2(TrackedBaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        int i = type;
        TrackedBaseActivity baseActivity = target;
        switch (i) {
            case 0:
                CreateNewGoalActivity createNewGoalActivity = (CreateNewGoalActivity) baseActivity;
                GoalFrequencyConstraint goalFrequencyConstraint = (GoalFrequencyConstraint) obj;
                createNewGoalActivity.goalDescription.getCommonDescription().setFrequencyConstraint(goalFrequencyConstraint);
                // Clearing all pending main-handler work first keeps at most one delayed task, so
                // each new pick restarts the timer.
                createNewGoalActivity.mainHandler.removeCallbacksAndMessages(null);
                // Only a count of 0 schedules the task for 5000 ms later; picking 0 and then 3 two
                // seconds after cancels it.
                if (goalFrequencyConstraint.getCount() == 0) {
                    createNewGoalActivity.mainHandler.postDelayed(new ActivityTaskRunnable(0, createNewGoalActivity), 5000L);
                }
                // Logged for every frequency change, zero or not.
                ErrorReporter.logEvent("goal_create_new_frequency_changed");
                return;
            default:
                BaseBindingActivity baseActivity2 = (EditSpecificDrinkActivity) baseActivity;
                String str = (String) obj;
                // The result must be a String in this branch.
                int zeroValue = EditSpecificDrinkActivity.ZERO_VALUE;
                ((SettingsMenuWithLayoutBinding) baseActivity2.binding).item2.setDescription(str);
                return;
        }
    }
}
