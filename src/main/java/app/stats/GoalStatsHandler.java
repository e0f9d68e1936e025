/*
 * On receiving chart data, sends a WeightGoalDetailKey request through the AsyncRequestPresenter.
 * The key is built from the stored GoalObjective, the end of the owner's range and the owner's
 * short and long period lengths in days. A DrinkEntriesCallback holding this handler and the chart
 * data receives the answer.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.goals.GoalObjective;

public final class GoalStatsHandler implements ResultListener {
    public final ObjectiveResultListener owner;
    public final GoalObjective callerRef;

    public GoalStatsHandler(ObjectiveResultListener owner, GoalObjective callerRef) {
        this.owner = owner;
        this.callerRef = callerRef;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be StatsProvider.ChartData; it is not examined here, only handed on to
        // the next callback.
        StatsProvider.ChartData data = (StatsProvider.ChartData) result;
        Modules.get(AsyncRequestPresenter.class).sendRequest(
                new WeightGoalDetailLoader.WeightGoalDetailKey(
                        this.callerRef,
                        this.owner.args.range.getTo(),
                        this.owner.args.shortPeriodDays,
                        this.owner.args.longPeriodDays),
                new DrinkEntriesCallback(this, data)
        );
    }
}
