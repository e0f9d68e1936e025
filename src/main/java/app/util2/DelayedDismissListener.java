/*
 * A Refreshable that, when refreshed, schedules the next pending goal to be processed half a
 * second later on the given Handler, using the activity, goal list and listener it was built with.
 */
package app.util2;

import android.os.Handler;

import app.listeners.PinProtectedActivity;
import app.callback.Refreshable;
import app.callback.ResultListener;

import java.util.ArrayList;

public final class DelayedDismissListener implements Refreshable {
    public final Handler handler;
    public final PinProtectedActivity activity;
    public final ArrayList goalList;
    public final ResultListener callback;

    public DelayedDismissListener(Handler handler, PinProtectedActivity activity, ArrayList goalList, ResultListener context) {
        this.handler = handler;
        this.activity = activity;
        this.goalList = goalList;
        this.callback = context;
    }

    @Override
    public void refresh() {
        // The same list object is handed on, so any changes made to it before the 500 ms delay
        // ends are what the processing sees.
        handler.postDelayed(() -> GoalHelper.processNextPendingGoal(activity, goalList, callback), 500L);
    }
}
