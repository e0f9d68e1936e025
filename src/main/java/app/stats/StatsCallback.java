/*
 * Forwards a task's outcome to the listener: null at start and at finish, and the weight goal
 * state on success, so the listener must handle null before and after the state arrives.
 */
package app.stats;

import app.callback.TaskCallback;

public final class StatsCallback implements TaskCallback {
    public final TagGroupStatsCallback callback;

    public StatsCallback(TagGroupStatsCallback publicProfileDisplayController) {
        this.callback = publicProfileDisplayController;
    }

    @Override
    public final void onSuccess(StatsValue data) {
        WeightGoalDetailLoader2.WeightGoalState state = (WeightGoalDetailLoader2.WeightGoalState) data;
        callback.onResult(state);
    }

    @Override
    public final void onStart() {
        callback.onResult(null);
    }

    @Override
    public final void onFinish() {
        callback.onResult(null);
    }
}
