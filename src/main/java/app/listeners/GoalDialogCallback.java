package app.listeners;

import dialogs.AppDialog;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.CreateSuccessWeeksAction;
import net.dordaren.view.activities.DebugGoalsActivity;

/**
 * Dialog button handler that hands the goal to the secondary goal manager. The same goal and list
 * position go to the follow-up action.
 */
public final class GoalDialogCallback implements AppDialog.DialogButtonCallback {
    public final DebugGoalsActivity activity;
    public final Goal goal;
    public final int position;

    public GoalDialogCallback(DebugGoalsActivity debugGoalsActivity, Goal goal, int i) {
        this.activity = debugGoalsActivity;
        this.goal = goal;
        this.position = i;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        int i = DebugGoalsActivity.DEFAULT_VALUE;
        this.activity.secondaryGoalManager.processGoal(this.goal, new CreateSuccessWeeksAction(this.activity, this.position, false, this.goal));
    }
}
