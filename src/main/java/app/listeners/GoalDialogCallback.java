/*
 * Handles a debug dialog button for one goal. It loads that goal's success weeks and deletes them,
 * then lets CreateSuccessWeeksAction run for the goal at the given list position.
 */
package app.listeners;

import app.core2.DataRequests;
import dialogs.AppDialog;

import java.util.ArrayList;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.CreateSuccessWeeksAction;
import net.dordaren.view.activities.DebugGoalsActivity;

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
        DataRequests secondaryGoalManager = this.activity.secondaryGoalManager;
        // The action is handed to deleteEntities as its completion argument, so it runs in the
        // deletion step rather than now. The loaded weeks are copied into a new ArrayList before
        // being passed for deletion.
        CreateSuccessWeeksAction action = new CreateSuccessWeeksAction(this.activity, this.position, false, this.goal);
        // The goal's earlier success weeks are removed before the new ones are created.
        secondaryGoalManager.loadGoalSuccessWeeks(this.goal, weeks -> secondaryGoalManager.deleteEntities(new ArrayList<>(weeks), action));
    }
}
