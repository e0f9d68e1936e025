/*
 * Loads the day entries of a date range that hold a given occurrence when the loader runs. The DAO
 * is queried with the year, month and day of both ends. Each row is then tested against the
 * occurrence, and only matching rows are turned into DayEntry objects in the returned list.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

import app.callback.Loader;
import app.data.store.DayEntryBuilder;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class DayEntryCollector implements Loader {
    public final AppDatabaseAccess database;
    public final LocalDate from;
    public final OccurrenceWithinEntry occurrence;
    public final LocalDate to;

    public DayEntryCollector(AppDatabaseAccess appDatabaseAccess, LocalDate localDate, LocalDate localDate2, OccurrenceWithinEntry occurrenceWithinEntry) {
        this.database = appDatabaseAccess;
        this.from = localDate;
        this.to = localDate2;
        this.occurrence = occurrenceWithinEntry;
    }

    @Override
    public final Object load() {
        Collection<DayEntryBuilder> entriesInRange = this.database.database.dayEntryDao().getEntriesFiltered(this.from.getYear(), this.from.getMonthValue(), this.from.getDayOfMonth(), this.to.getYear(), this.to.getMonthValue(), this.to.getDayOfMonth());
        ArrayList arrayList = new ArrayList();
        // A null collection from the DAO yields an empty list rather than null.
        if (entriesInRange != null) {
            for (DayEntryBuilder dayEntryBuilder : entriesInRange) {
                boolean isOccurredWithinEntry = this.occurrence.isOccurredWithinEntry(dayEntryBuilder);
                DayEntry dayEntry = null;
                if (isOccurredWithinEntry) {
                    dayEntry = dayEntryBuilder.toDayEntry();
                }
                // A row is skipped when it fails the occurrence test, and also when its conversion
                // gives null.
                if (dayEntry != null) {
                    arrayList.add(dayEntry);
                }
            }
        }
        return arrayList;
    }
}
