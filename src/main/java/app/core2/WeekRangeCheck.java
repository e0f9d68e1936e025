/*
 * Decides whether a weekly notification should go out for one week. It gets the first and last
 * week of a range and rejects a week that lies before the first or after the last, logging this
 * and answering false. Otherwise DataRequests checks for entries between the week's start and end
 * dates, and its answer goes straight to the weekly report callback.
 */
package app.core2;

import app.callback.PairConsumer;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Week;
import net.dordaren.receivers.WeeklyReportCallback;

public final class WeekRangeCheck implements PairConsumer {
    public final WeeklyReportCallback callback;
    public final Week week;

    public WeekRangeCheck(WeeklyReportScheduler2 service, Week week, WeeklyReportCallback callback) {
        this.week = week;
        this.callback = callback;
    }

    @Override
    public final void accept(Object first, Object last) {
        Week firstWeek = (Week) first;
        Week lastWeek = (Week) last;
        DateRange current = this.week;
        // Only weeks strictly outside the range are rejected, so the first and last weeks count as
        // inside.
        if (current.isBefore(firstWeek) || current.isAfter(lastWeek)) {
            com.google.gson.internal.ErrorLogger.log("Notification for the given week is somehow not within range. Suspicious!");
            this.callback.onResult(Boolean.FALSE);
            return;
        }
        Modules.get(DataRequests.class).hasEntriesInRange(current.getFrom(), current.getTo(), this.callback);
    }
}
