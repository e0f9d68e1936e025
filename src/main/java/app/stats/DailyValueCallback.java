/*
 * Takes a badge's daily value, then loads that badge's day entries for the single date and passes
 * them through CountSumCallback to a WeekRangeCallback that carries the daily value.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.DateRange;

public final class DailyValueCallback implements ResultListener {

    public final GoalBadge target;
    public final LocalDate date;
    public final GoalProgressCallback callback;

    public DailyValueCallback(GoalStatusLoader statusLoader, GoalBadge target, LocalDate date, GoalProgressCallback callback) {
        this.target = target;
        this.date = date;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object t) {
        Integer dailyValue = (Integer) t;

        LocalDate d = this.date;
        // From and to are the same date, so only one day's entries are requested.
        DateRange dateRange = new DateRange(d, d);
        WeekRangeCallback weekRangeCallback = new WeekRangeCallback(this, dailyValue);
        RequestHandler.dataRequests().loadDayEntriesInRange(
            dateRange.getFrom(),
            dateRange.getTo(),
            this.target,
            new CountSumCallback(this.target, weekRangeCallback)
        );
    }
}
