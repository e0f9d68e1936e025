/*
 * Runs once the range is known. It looks up the first day entry for the request's entries and
 * picks where the comparison data should start. It then loads the day entries from that start to
 * the range end, and TrendsResultCallback receives them.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.util2.DateFormats;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;

public final class OccurrenceRangeCallback implements BaseReportLoader.RangeCallback {
    public final OccurrenceLoadCallback owner;

    public OccurrenceRangeCallback(OccurrenceLoadCallback occurrenceLoadCallback) {
        owner = occurrenceLoadCallback;
    }

    @Override
    public final void onRangeChanged(DateRange currentRange, DateRange comparisonRange) {
        RequestHandler.loadFirstEntryWith(owner.request.entries, new ResultListener() {
            @Override
            public final void onResult(Object result) {
                DayEntry entry = (DayEntry) result;
                OccurrenceLoadCallback occurrenceLoadCallback = owner;
                LocalDate comparisonDate;
                // With no first entry, the start is the later of the range start and the request's
                // comparisonDate.
                if (entry == null) {
                    comparisonDate = DateFormats.maxDate(currentRange.getFrom(), occurrenceLoadCallback.request.comparisonDate);
                } else {
                    // With a first entry, the start is the earlier of comparisonDate and the
                    // entry's date, but never before the range start. For example, a range from 1
                    // May, a comparisonDate of 10 May and a first entry on 5 May give 5 May.
                    comparisonDate = DateFormats.maxDate(currentRange.getFrom(), DateFormats.minDate(occurrenceLoadCallback.request.comparisonDate, entry.getLocalDate()));
                }
                // The end is never before the start. If the start falls after the range end, the
                // query covers that one day instead of an inverted range.
                RequestHandler.dataRequests().loadDayEntriesInRange(comparisonDate, DateFormats.maxDate(currentRange.getTo(), comparisonDate), occurrenceLoadCallback.request.entries, new TrendsResultCallback(OccurrenceRangeCallback.this));
            }
        });
    }
}
