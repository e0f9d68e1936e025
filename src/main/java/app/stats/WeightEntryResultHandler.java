/*
 * Starts the weight goal detail chain. From the received entries it picks an end date and loads
 * weight entries for a weekWindow-day window ending there. A ListCallback gets the preceding
 * window's start and the goal objective, and WeightGoalMonthTrendListener continues with the same
 * end date. An empty list ends the request at once with a default WeightGoalDetailState.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.WeightEntry;
import app.goals.GoalObjective;

public final class WeightEntryResultHandler implements ResultListener {
    public WeightEntryResultHandler(WeightGoalDetailLoader loader, WeightGoalDetailLoader.WeightGoalDetailKey request, StatsRequestCallback callback) {
        this.loader = loader;
        this.request = request;
        this.callback = callback;
    }

    public final WeightGoalDetailLoader loader;
    public final WeightGoalDetailLoader.WeightGoalDetailKey request;
    public final StatsRequestCallback callback;

    @Override
    public final void onResult(Object object) {
        LocalDate end;
        List entries;
        int weeksRangeSize;

        entries = (List)object;

        if (!entries.isEmpty()) {
            // Only the first entry's date is compared with the request date.
            end = request.date;
            // Step back a day when the first entry is not from the requested date
            if (!end.equals(((WeightEntry) entries.get(0)).getDate())) {
                end = end.minusDays(1);
            }

            weeksRangeSize = request.weekWindow;
            GoalObjective goalObj = request.objective;

            WeightGoalDetailLoader p = loader;

            WeightGoalMonthTrendListener listener =
                new WeightGoalMonthTrendListener(this, end);

            // The window holds weekWindow days and includes end; the previous window has the same
            // length and ends the day before start. Example: weekWindow 7 and end on day 14 give
            // start day 8 and previous start day 1.
            LocalDate start = end.minusDays(weeksRangeSize - 1);
            LocalDate previousRangeStart = start.minusDays(weeksRangeSize);

            RequestHandler.dataRequests().loadWeightEntries(start, end, new ListCallback(p, previousRangeStart, start, goalObj, listener));
            return;
        }

        // An empty list skips both window loads.
        this.callback.onSuccess(new WeightGoalDetailLoader.WeightGoalDetailState());
    }
}
