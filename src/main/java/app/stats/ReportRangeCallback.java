/*
 * Works out the current and comparison ranges from the day entries loaded for one date. An empty
 * result moves the end back one day. For ALL_TIME, the start comes from the first entry of the
 * given entity, or the first entry overall when there is no entity. That lookup goes through
 * DayEntryCallback or LocalDateCallback, and no comparison range is given. Other periods give a
 * fixed window ending at that date, plus a window of the same length just before it.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.stats2.StatsPeriod;
import app.util2.DateFormats;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class ReportRangeCallback implements ResultListener {
    public final BaseReportLoader loader;
    public final BaseReportLoader.RangeCallback callback;
    public final StatsPeriod period;
    public final LocalDate date;
    public final OccurrenceWithinEntry entry;


    public ReportRangeCallback(BaseReportLoader baseReportLoader, LocalDate localDate, StatsPeriod period, OccurrenceWithinEntry entry, BaseReportLoader.RangeCallback callback) {
        this.loader = baseReportLoader;
        this.date = localDate;
        this.period = period;
        this.entry = entry;
        this.callback = callback;
    }

    // Reports a range of at least 30 days ending at "to", starting no later than "from" when known.
    public static void reportRange(ReportRangeCallback callback, LocalDate from, LocalDate to) {
        BaseReportLoader.RangeCallback dateRange = callback.callback;
        // 29 days back makes 30 days counting both ends. For example, a "to" of 30 June gives a
        // start of 1 June.
        LocalDate start = to.minusDays(29);
        if (from != null) {
            // An earlier "from" widens the range. For example, 1 January to 30 June stays as
            // given, while a "from" of 15 June still starts at 1 June.
            LocalDate newFrom = DateFormats.minDate(from, start);
            dateRange.onRangeChanged(new DateRange(newFrom, DateFormats.maxDate(newFrom, to)), null);
            return;
        }
        dateRange.onRangeChanged(new DateRange(start, to), null);
    }

    @Override
    public final void onResult(Object obj) {
        LocalDate begin;
        // If the requested date has no entries, the range ends the day before. For example, 10 May
        // with no entries gives an end of 9 May.
        if (((List) obj).isEmpty()) {
            begin = date.minusDays(1);
        } else {
            begin = date;
        }
        if (StatsPeriod.ALL_TIME.equals(this.period)) {
            if (this.entry != null) {
                RequestHandler.loadFirstEntryWith(this.entry, new DayEntryCallback(this, begin));
                return;
            }
            RequestHandler.dataRequests().loadFirstEntryDate(new LocalDateCallback(this, begin));
            return;
        }
        // For example, a seven-day period ending 10 May gives 4–10 May as the current range and 27
        // April–3 May as the comparison range.
        int i = this.period.days;
        LocalDate start = begin.minusDays((long) (i - 1));
        DateRange dateRange = new DateRange(start, begin);
        this.callback.onRangeChanged(dateRange, new DateRange(start.minusDays((long) i), begin.minusDays((long) i)));
    }
}
