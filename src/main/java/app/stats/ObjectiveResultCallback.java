/*
 * Turns a weight goal progress result into an objective and a target, with defaults when no goal
 * is set, and keeps the comparison range, flag, date and callback for the following step, which
 * receives this object.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.goals.GoalObjective;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.GoalProgress2;

/**
 * Step after weight goal progress loads: it fetches the weight entries of range and passes them on with
 * the goal data.
 */
public final class ObjectiveResultCallback implements ResultListener {

    public final StatsProvider loader;
    public final boolean lose;
    public final LocalDate date;
    public final StatsRequestCallback callback;
    public final DateRange range;
    public final DateRange compareRange;

    public ObjectiveResultCallback(StatsProvider reportWeightDateRangeLoader, DateRange dateRange, DateRange dateRange2, boolean z, LocalDate localDate, StatsRequestCallback statsRequestCallback) {
        this.loader = reportWeightDateRangeLoader;
        this.range = dateRange;
        this.compareRange = dateRange2;
        this.lose = z;
        this.date = localDate;
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        // The result must not be null, since hasGoal is read without a check.
        GoalProgress2 goalProgress = (GoalProgress2) obj;
        // Without a goal the objective defaults to LOSE_WEIGHT and the target to -1, so the next
        // step always gets both values.
        GoalObjective objective = GoalObjective.LOSE_WEIGHT;
        float target = -1.0f;
        if (goalProgress.hasGoal) {
            objective = goalProgress.goal.getObjective();
            target = goalProgress.targetValue;
        }
        RequestHandler.dataRequests().loadWeightEntries(this.range.getFrom(), this.range.getTo(), new DateRangeEntriesCallback2(this, goalProgress, objective, target));
    }
}
