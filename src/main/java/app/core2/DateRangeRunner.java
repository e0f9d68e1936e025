/*
 * Holds a date range and an occurrence filter until fetch is called. It then hands the query to
 * the component's default requests, which deliver the day entries to the given listener.
 */
package app.core2;

import java.time.LocalDate;

import app.query.Fetcher;
import app.callback.ResultListener;

import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class DateRangeRunner implements Fetcher {
    public final AppComponent owner;
    public final LocalDate start;
    public final LocalDate end;
    public final OccurrenceWithinEntry filter;

    public DateRangeRunner(AppComponent appComponent, LocalDate localDate, LocalDate localDate2, OccurrenceWithinEntry occurrenceWithinEntry) {
        this.owner = appComponent;
        this.start = localDate;
        this.end = localDate2;
        this.filter = occurrenceWithinEntry;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        int i = AppComponent.DEFAULT_INDEX;
        // The listener is passed straight through, and the entries are not inspected here.
        this.owner.getDefaultRequests().getDayEntriesBetweenForSource(this.start, this.end, this.filter, resultListener);
    }
}
