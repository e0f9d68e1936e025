/*
 * Turns a goal status into a flag for a goal reminder handler.
 */
package app.core2;

import app.stats.GoalStatusLoader;

import app.callback.ResultListener;

public final class ResultFlagCallback implements ResultListener {
    public final net.dordaren.receivers.GoalReminderResultHandler listener;

    public ResultFlagCallback(net.dordaren.receivers.GoalReminderResultHandler goalReminderResultHandler) {
        this.listener = goalReminderResultHandler;
    }

    @Override
    public final void onResult(Object obj) {
        // Only exactly 100 percent gives false; any other value, 99 or 120 alike, gives true.
        if (((GoalStatusLoader.GoalStatusData) obj).percent == 100) {
            this.listener.onResult(Boolean.FALSE);
        } else {
            this.listener.onResult(Boolean.TRUE);
        }
    }
}
