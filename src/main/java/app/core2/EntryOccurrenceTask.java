package app.core2;

import java.time.LocalDate;

import app.callback.Loader;
import app.callback.ResultListener;
import app.query.Fetcher;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;

/**
 * Finds a stored day entry dated before the given date that passes entryFilter. load reads the
 * stored entries directly, while fetch goes through the default requests.
 */
public final class EntryOccurrenceTask implements Fetcher, Loader {
    public final Object holder;
    public final LocalDate date;
    public final OccurrenceWithinEntry entryFilter;

    public EntryOccurrenceTask(Object obj, LocalDate localDate, OccurrenceWithinEntry dayEntries) {
        this.holder = obj;
        this.date = localDate;
        this.entryFilter = dayEntries;
    }

    @Override
    public Object load() {
        // load needs holder to be an AppDatabaseAccess, but fetch needs it to be an AppComponent.
        // The comparison is strict, so entries dated on the date itself are excluded. Of the
        // entries before it that hold the occurrence, the latest is returned, or null.
        DayEntry found = null;
        for (DayEntry dayEntry : ((AppDatabaseAccess) this.holder).getAllOfType(DayEntry.class)) {
            if (!dayEntry.isDraft() && dayEntry.getLocalDate().isBefore(this.date) && this.entryFilter.isOccurredWithinEntry(dayEntry)
                    && (found == null || dayEntry.getLocalDateTime().isAfter(found.getLocalDateTime()))) {
                found = dayEntry;
            }
        }
        return found;
    }

    @Override
    public void fetch(ResultListener resultHandler) {
        DataRequests dataRequests = (AppComponent) this.holder;
        dataRequests.getDefaultRequests().getDayEntryByDate(this.date, this.entryFilter, resultHandler);
    }
}
