/*
 * Builds the hours fasted per month, newest month first, and sends them as a MonthlyCountResult.
 * The months run from the request's month back to the month in which the first fast ended.
 */
package app.stats;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.dordaren.data.entities.Fast;

import app.callback.ResultListener;

public final class FastingLoadCallback implements ResultListener {
    public final FastingDurationCallback parent;
    public final HashMap totalDurationPerMonth;

    public FastingLoadCallback(FastingDurationCallback parent, HashMap totalDurationPerMonth) {
        this.parent = parent;
        this.totalDurationPerMonth = totalDurationPerMonth;
    }

    @Override
    public final void onResult(Object obj) {
        Fast firstFast = (Fast) obj;
        LinkedHashMap<YearMonth, Integer> hoursByMonth = new LinkedHashMap<>();
        FastingDurationCallback parent = this.parent;
        YearMonth yearMonth = parent.request.month;
        // With no first fast, or one without an end, the range is only the request's month. If the
        // first fast ended after that month, the map stays empty.
        YearMonth monthYear = firstFast != null && firstFast.getEndDateTime() != null ? YearMonth.from(firstFast.getEndDateTime()) : yearMonth;
        for (; !yearMonth.isBefore(monthYear); yearMonth = yearMonth.minusMonths(1L)) {
            // Months missing from the totals get 0. Example: 5,400,000 ms is 1.5 h, which
            // Math.round turns into 2.
            Long duration = (Long) totalDurationPerMonth.get(yearMonth);
            // Milliseconds to hours.
            hoursByMonth.put(yearMonth, duration == null ? 0 : Math.round(duration.longValue() / 1000.0F / 3600.0F));
        }
        parent.callback.onSuccess(new MonthlyCountLoader.MonthlyCountResult(hoursByMonth));
    }
}
