/*
 * Handles the answer to whether a goal can be restored: a true answer saves the goal and logs a
 * restore event, and anything else shows a warning dialog.
 */
package app.listeners;

import android.os.Bundle;

import net.dordaren.R;
import net.dordaren.view.activities.GoalDetailsActivity;
import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import dialogs.AppDialog;
import app.ui.CardActionHandler;
import app.util2.DialogFactory;

public final class GoalRestoreCallback implements ResultListener {
    public final GoalDetailsActivity activity;

    public GoalRestoreCallback(GoalDetailsActivity goalDetailsActivity) {
        this.activity = goalDetailsActivity;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        // Boolean.TRUE.equals treats null the same as false, so a missing answer also leads to the
        // warning dialog.
        boolean isEqual = Boolean.TRUE.equals(bool);
        GoalDetailsActivity goalDetailsActivity = this.activity;
        if (isEqual) {
            // A CardActionHandler of type 3 over this activity receives the update result; the
            // analytics event is logged right after the request is made, without waiting for it.
            goalDetailsActivity.goalsService.updateGoal(goalDetailsActivity.goalBadge.getGoal(), new CardActionHandler(3, goalDetailsActivity));
            Bundle bundle = new Bundle();
            bundle.putString("source", "goal_details");
            ErrorReporter.logEvent(bundle, "goal_restored");
            return;
        }
        AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(goalDetailsActivity);
        dialogBuilder.setPrimaryButtonText(R.string.close);
        // The dialog tells the user that a similar goal is already active, using the primary
        // button relabeled to close just above.
        DialogFactory.buildCustomDialog(dialogBuilder, goalDetailsActivity, goalDetailsActivity.getString(R.string.similar_goal_is_already_active), goalDetailsActivity.getString(R.string.similar_goals_cannot_be_active_at_same_time), R.color.dialog_yellow, R.drawable.pic_dialog_warning, null).show();
    }
}
