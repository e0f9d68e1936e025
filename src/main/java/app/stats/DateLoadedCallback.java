package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

/**
 * Second step of a weight goal's history: with the first day of the chart known, it looks up the
 * latest weight up to the request date, from which WeightDateCallback sets the last day. The
 * weights in between are then loaded by GoalDateResultHandler.
 */
public final class DateLoadedCallback implements ResultListener {
    public final WeightGoalHistoryStats owner;
    public final WeightGoalHistoryStats.WeightGoalHistoryParams request;
    public final StatsRequestCallback callback;

    public DateLoadedCallback(WeightGoalHistoryStats owner, WeightGoalHistoryStats.WeightGoalHistoryParams request, StatsRequestCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object o) {
        LocalDate startDate = (LocalDate) o;
        // The lookup is strictly before its date, so the day after lets the request date count.
        RequestHandler.dataRequests().loadWeightEntryBefore(request.startDate.plusDays(1L),
                new WeightDateCallback(new GoalDateResultHandler(this, startDate), request, startDate));
    }
}
