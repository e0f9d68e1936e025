/*
 * Dialog button callback on the debug goals screen that regenerates a goal's success weeks. It
 * loads the goal's existing success weeks and deletes them. The deletion is given a
 * CreateSuccessWeeksAction built from the activity, the index, true and the goal.
 */
package app.listeners;

import app.core2.DataRequests;
import dialogs.AppDialog;

import java.util.ArrayList;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.CreateSuccessWeeksAction;
import net.dordaren.view.activities.DebugGoalsActivity;

public final class GoalDialogCallback2 implements AppDialog.DialogButtonCallback {
    public final DebugGoalsActivity activity;
    public final Goal goal;
    public final int index;

    public GoalDialogCallback2(DebugGoalsActivity activity, Goal goal, int index) {
        this.activity = activity;
        this.goal = goal;
        this.index = index;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        int defaultValue = DebugGoalsActivity.DEFAULT_VALUE;
        DebugGoalsActivity activity = this.activity;
        DataRequests secondaryGoalManager = activity.secondaryGoalManager;
        int index = this.index;
        Goal goal = this.goal;
        // Built before the load starts, so the index and goal captured now are the ones the action
        // receives.
        CreateSuccessWeeksAction action = new CreateSuccessWeeksAction(activity, index, true, goal);
        // The goal's earlier success weeks are removed before the new ones are created.
        secondaryGoalManager.loadGoalSuccessWeeks(goal, weeks -> secondaryGoalManager.deleteEntities(new ArrayList<>(weeks), action));
    }
}
