/*
 * Second step of the weight goal chain. It takes the pair produced for the weekly window and loads
 * weight entries for a monthWindow-day window ending at the end date chosen in the first step. The
 * pair travels on through a DimensionsPairCallback so both results reach the next step together.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.di2.Pair2;
import app.goals.GoalObjective;

public final class WeightGoalMonthTrendListener implements ResultListener {
    public WeightGoalMonthTrendListener(WeightEntryResultHandler handler, LocalDate date) {
        this.handler = handler;
        this.date = date;
    }

    public final WeightEntryResultHandler handler;
    public final LocalDate date;

    @Override
    public final void onResult(Object object) {
        Pair2 results = (Pair2)object;

        WeightGoalDetailLoader p = handler.loader;
        int monthRangeSize = handler.request.monthWindow;
        GoalObjective objective = handler.request.objective;
        DimensionsPairCallback pairCallback = new DimensionsPairCallback(this, results);

        LocalDate end = date;
        // Same inclusive arithmetic as the weekly step: monthWindow 30 and end on day 30 give
        // start day 1, and the previous window starts 30 days before that.
        LocalDate start = end.minusDays(monthRangeSize - 1);
        LocalDate previousRangeStart = start.minusDays(monthRangeSize);

        RequestHandler.dataRequests().loadWeightEntries(start, end, new ListCallback(p, previousRangeStart, start, objective, pairCallback));
    }
}
