/*
 * Turns the first matching day entry into an all-time range for ReportRangeCallback, ending at the
 * stored date.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.util2.DateFormats;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;

public final class DayEntryCallback implements ResultListener {
    public final ReportRangeCallback callback;
    public final LocalDate date;

    public DayEntryCallback(ReportRangeCallback reportRangeCallback, LocalDate localDate) {
        this.callback = reportRangeCallback;
        this.date = localDate;
    }

    @Override
    public final void onResult(Object obj) {
        DayEntry dayEntry = (DayEntry) obj;
        // With an entry, the range starts at the earlier of the entry's date and the end date, and
        // no comparison range is given. For example, an entry on 3 March with an end of 10 March
        // gives 3–10 March.
        if (dayEntry != null) {
            this.callback.callback.onRangeChanged(new DateRange(DateFormats.minDate(dayEntry.getLocalDate(), this.date), this.date), null);
        } else {
            // With no entry, the default 30-day range ending at the stored date is used.
            ReportRangeCallback.reportRange(this.callback, null, this.date);
        }
    }
}
