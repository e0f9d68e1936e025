/*
 * Holds a context, a GoalBadge and a dialog id, and on refresh passes the badge's goal and the id
 * to GoalHelper.shareGoal with the tag "dialog_report".
 */
package app.util2;

import android.content.Context;

import app.callback.Refreshable;
import app.goals2.GoalBadge;

import net.dordaren.view.activities.ReportActivity;

public final class ReportGoalDialogAction implements Refreshable {
    public final GoalBadge goalHolder;
    public final Context context;
    public final int dialogId;

    /**
     * The ReportActivity is stored only as a Context.
     */
    public ReportGoalDialogAction(ReportActivity reportActivity, GoalBadge reportGoalData, int dialogId) {
        this.context = reportActivity;
        this.goalHolder = reportGoalData;
        this.dialogId = dialogId;
    }

    @Override
    public final void refresh() {
        GoalHelper.shareGoal(this.context, this.goalHolder.getGoal(), this.dialogId, "dialog_report", defaultOptions);
    }
}
