/*
 * Goes once over every stored day entry and remembers the non-draft one with the latest date and
 * time that the occurrence is found within. It returns null when nothing matches or the store is
 * empty.
 */
package app.core2;

import app.callback.Loader;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;

/**
 * Loads the latest entry that holds the occurrence, or null when no entry does. Drafts are left
 * out.
 */
public final class DayEntryForSourceLoader implements Loader {
    public final AppDatabaseAccess owner;
    public final OccurrenceWithinEntry source;

    public DayEntryForSourceLoader(AppDatabaseAccess appDatabaseAccess, OccurrenceWithinEntry source) {
        this.owner = appDatabaseAccess;
        this.source = source;
    }

    @Override
    public final Object load() {
        DayEntry latest = null;
        for (DayEntry entry : this.owner.getAllOfType(DayEntry.class)) {
            // isAfter is strict, so among entries with equal date and time the first one met
            // stays.
            if (!entry.isDraft() && this.source.isOccurredWithinEntry(entry)
                    && (latest == null || entry.getLocalDateTime().isAfter(latest.getLocalDateTime()))) {
                latest = entry;
            }
        }
        return latest;
    }
}
