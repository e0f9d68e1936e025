/*
 * Loads the day entries stored between two dates and turns each stored builder into a DayEntry,
 * returning them as a list.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

import app.callback.Loader;
import app.data.store.DayEntryBuilder;

public final class DateRangeItemsLoader implements Loader {
    public final AppDatabaseAccess owner;
    public final LocalDate start;
    public final LocalDate end;

    public DateRangeItemsLoader(AppDatabaseAccess databaseAccess, LocalDate localDate, LocalDate localDate2) {
        this.owner = databaseAccess;
        this.start = localDate;
        this.end = localDate2;
    }

    @Override
    public final Object load() {
        // Each date is split into year, month and day-of-month numbers because the DAO query takes
        // six integer arguments.
        Collection<DayEntryBuilder> entriesInRange = this.owner.database.dayEntryDao().getEntriesFiltered(this.start.getYear(), this.start.getMonthValue(), this.start.getDayOfMonth(), this.end.getYear(), this.end.getMonthValue(), this.end.getDayOfMonth());
        ArrayList arrayList = new ArrayList();
        // A null query result gives an empty list rather than null, so callers can iterate the
        // result directly.
        if (entriesInRange != null) {
            for (DayEntryBuilder dayEntry : entriesInRange) {
                arrayList.add(dayEntry.toDayEntry());
            }
        }
        return arrayList;
    }
}
