/*
 * Wraps a loaded list in a GoalComputation and runs it off the calling thread; a ResultHandler
 * delivers the result to the StatsRequestCallback held by the parent GoalArchivedStatsCallback.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.goals2.GoalBadge;
import app.listeners.ResultHandler;
import app.util2.BackgroundTasks;

public final class AverageListCallback implements ResultListener {
    public final GoalArchivedStatsCallback parentTask;
    /**
     * The goal's badge, which tells the computation whether a day met the goal.
     */
    public final GoalBadge                   listener;

    public AverageListCallback(GoalArchivedStatsCallback statsCallback, GoalBadge goalBadge) {
        this.parentTask = statsCallback;
        this.listener = goalBadge;
    }

    @Override
    public final void onResult(Object o) {
        List list = (List) o;
        GoalComputation computation = new GoalComputation(this, list);
        StatsRequestCallback callback = this.parentTask.callback;
        // AsyncTask.THREAD_POOL_EXECUTOR lets several computations run at once instead of queuing
        // on the serial default.
        BackgroundTasks.executeAsyncOn(computation, new ResultHandler(2, callback), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
