/*
 * Receives the weight goal state, which is null when GoalDetailsCallback skipped the header step,
 * and starts a DateRangeTask on the range held two levels up the parent chain. The task runs on
 * AsyncTask.THREAD_POOL_EXECUTOR, and its result goes to a WeightChartListener that carries this
 * object and the goal state.
 */
package app.stats;

import android.os.AsyncTask;

import app.callback.ResultListener;
import tasks.DateRangeTask;
import app.util2.BackgroundTasks;

import java.util.List;

import net.dordaren.data.entities.DateRange;

public final class TagGroupStatsCallback implements ResultListener {
    public final GoalDetailsCallback parent;
    public final List tagGroups;

    public TagGroupStatsCallback(GoalDetailsCallback parent, List tagGroups) {
        this.parent = parent;
        this.tagGroups = tagGroups;
    }

    @Override
    public void onResult(Object obj) {
        app.stats.WeightGoalDetailLoader2.WeightGoalState goalState = (app.stats.WeightGoalDetailLoader2.WeightGoalState) obj;
        DateRange dateRange = ((DateRangeEntriesCallback2) this.parent.parent).parent.range;

        BackgroundTasks.executeAsyncOn(
                new DateRangeTask(dateRange),
                new WeightChartListener(this, goalState),
                AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
