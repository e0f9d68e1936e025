/*
 * Turns the date of the first entry into a week range ending at the current week and passes start
 * and end to the listener.
 */
package app.core2;

import java.time.LocalDate;

import app.analytics.ErrorReporter;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.util2.DateFormats;

import net.dordaren.data.entities.Week;

public final class WeekRangeCallback implements ResultListener {
    public final PairConsumer listener;

    public WeekRangeCallback(PairConsumer listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        LocalDate date = (LocalDate) obj;
        Week currentWeek = Week.now();
        // The default start is the earlier of the install week and the current week.
        Week[] weeks = new Week[]{Week.from(DateFormats.getAppInstallTime().toLocalDate()), currentWeek};
        Week startWeek = DateFormats.minWeek(weeks);
        PairConsumer listener = this.listener;
        // No entry date keeps that default start.
        if (date == null) {
            listener.accept(startWeek, currentWeek);
            return;
        }
        Week oldestWeek = Week.from(date);
        // An entry week up to the current one can move the start earlier: with install week 10,
        // entry week 7 and current week 12, the range is 7 to 12. An entry week after the current
        // one is ignored and reported.
        if (!oldestWeek.isAfter(currentWeek)) {
            listener.accept(DateFormats.minWeek(oldestWeek, startWeek), currentWeek);
            return;
        }
        listener.accept(startWeek, currentWeek);
        ErrorReporter.report(new RuntimeException("Oldest week range is after current week range. Suspicious!"));
    }
}
