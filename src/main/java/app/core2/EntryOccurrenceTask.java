package app.core2;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Iterator;

import app.callback.Loader;
import app.callback.ResultListener;
import app.data.store.DayEntryBuilder;
import app.query.Fetcher;
import net.dordaren.data.entities.OccurrenceWithinEntry;

/**
 * Finds a stored day entry created before the given date that passes entryFilter. load reads the
 * DAO directly, while fetch goes through the default requests.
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
        Collection all = ((AppDatabaseAccess) this.holder).database.dayEntryDao().getAll();
        Object dayEntry = null;
        if (all != null) {
            Iterator it = all.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                DayEntryBuilder dayEntryBuilder = (DayEntryBuilder) next;
                // The comparison is strict, so entries created on the date itself are excluded.
                // The first match in DAO iteration order wins.
                if (dayEntryBuilder.getCreatedAt().toLocalDate().isBefore(this.date) && this.entryFilter.isOccurredWithinEntry(dayEntryBuilder)) {
                    dayEntry = next;
                    break;
                }
            }
        }
        DayEntryBuilder dayEntryBuilder2 = (DayEntryBuilder) dayEntry;
        // Returns null when the DAO returns no collection or nothing matches.
        return dayEntryBuilder2 == null ? null : dayEntryBuilder2.toDayEntry();
    }

    @Override
    public void fetch(ResultListener resultHandler) {
        DataRequests dataRequests = (AppComponent) this.holder;
        dataRequests.getDefaultRequests().getDayEntryByDate(this.date, this.entryFilter, resultHandler);
    }
}
