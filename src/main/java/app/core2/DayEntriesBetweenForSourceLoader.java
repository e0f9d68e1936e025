/*
 * Goes once over every stored day entry from the database access and keeps those that are not
 * drafts, whose date lies in the closed range from start to end and that the occurrence reports as
 * found within them. It then sorts the kept entries by date and time and returns them as a new
 * list.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.callback.Loader;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;

/**
 * Loads the entries dated from start to end, both days included, that hold the occurrence, in
 * date and time order. Drafts are left out.
 */
public final class DayEntriesBetweenForSourceLoader implements Loader {
    public final AppDatabaseAccess owner;
    public final LocalDate start;
    public final LocalDate end;
    public final OccurrenceWithinEntry source;

    public DayEntriesBetweenForSourceLoader(AppDatabaseAccess appDatabaseAccess, LocalDate start, LocalDate end, OccurrenceWithinEntry source) {
        this.owner = appDatabaseAccess;
        this.start = start;
        this.end = end;
        this.source = source;
    }

    @Override
    public final Object load() {
        List<DayEntry> entries = new ArrayList<>();
        for (DayEntry entry : this.owner.getAllOfType(DayEntry.class)) {
            LocalDate date = entry.getLocalDate();
            // Both ends count, so a range from one day to the same day keeps that day's entries. A
            // start after end keeps nothing.
            if (!entry.isDraft() && !date.isBefore(this.start) && !date.isAfter(this.end) && this.source.isOccurredWithinEntry(entry)) {
                entries.add(entry);
            }
        }
        // The sort is stable, so entries with equal date and time keep the order getAllOfType gave
        // them.
        entries.sort(Comparator.comparing(DayEntry::getLocalDateTime));
        return entries;
    }
}
