/*
 * Receives the list of goal success weeks and decides whether to ask about generating them on the
 * debug screen. A non-empty list shows a Yes/No dialog whose two buttons call back into a
 * PhotoSelectionCallback built around this listener. An empty list skips the dialog and reports
 * false to that same callback directly.
 */
package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import app.util2.DialogFactory;
import camera.control.ClearOptionsCallback;
import net.dordaren.view.activities.DebugActivity;

public final class DebugGoalSuccessWeeksListener implements ResultListener {
    public final Integer week;
    public final GoalIdResultListener outer;

    public DebugGoalSuccessWeeksListener(GoalIdResultListener outer, Integer week) {
        this.outer = outer;
        this.week = week;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object o) {
        List goalSuccessWeeks = (List) o;
        DebugActivity debugActivity = this.outer.owner.activity;
        // Shared by the dialog buttons and the empty-list path, so both paths end in the same
        // callback.
        PhotoSelectionCallback requestData = new PhotoSelectionCallback(this);
        int defaultValue = DebugActivity.DEFAULT_CODE;

        if (!goalSuccessWeeks.isEmpty()) {
            dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(debugActivity);
            builder.title = "Do you want to generate goal success weeks?";
            builder.primaryCallback = new FastGoalCallback(0, requestData);
            builder.secondaryCallback = new ClearOptionsCallback(1, requestData);
            builder.primaryButtonText = "Yes";
            builder.secondaryButtonText = "No";
            builder.show();
        } else {
            requestData.onResult(Boolean.FALSE);
        }
    }
}
