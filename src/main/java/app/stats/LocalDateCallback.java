/*
 * Passes the loaded first-entry date, which may be null, and the stored end date to
 * ReportRangeCallback.reportRange. That method widens the range to at least 30 days.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;

public final class LocalDateCallback implements ResultListener {
    public final ReportRangeCallback callback;
    public final LocalDate date;

    public LocalDateCallback(ReportRangeCallback reportRangeCallback, LocalDate localDate) {
        this.callback = reportRangeCallback;
        this.date = localDate;
    }

    @Override
    public final void onResult(Object obj) {
        ReportRangeCallback.reportRange(this.callback, (LocalDate) obj, this.date);
    }
}
