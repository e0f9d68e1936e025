package app.core2;

import java.time.LocalDate;

import app.query.Fetcher;

import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.callback.ResultListener;

/**
 * Loads, for fetch, the last entry before a date that holds an occurrence. The untyped fields
 * hold an AppComponent, the LocalDate and the OccurrenceWithinEntry.
 */
public final class DeferredAction implements Fetcher {
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void fetch(ResultListener listener) {
        int requestCount = AppComponent.DEFAULT_INDEX;
        DataRequests dataRequests = (AppComponent) this.first;
        LocalDate localDate = (LocalDate) this.second;
        OccurrenceWithinEntry occurrenceWithinEntry = (OccurrenceWithinEntry) this.third;
        dataRequests.getDefaultRequests().getDayEntryForDate(localDate, occurrenceWithinEntry, listener);
    }
}
