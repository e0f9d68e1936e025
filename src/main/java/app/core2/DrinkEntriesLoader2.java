/*
 * Goes over every stored drink entry and keeps those whose date lies between start and end, both
 * included. It returns them as a new list sorted by date and time, or an empty list when none
 * match.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.callback.Loader;
import net.dordaren.data.entities.DrinkEntry;

/**
 * Loads the drink entries dated from start to end, both days included, in date and time order.
 */
public final class DrinkEntriesLoader2 implements Loader {
    public final AppDatabaseAccess owner;
    public final LocalDate start;
    public final LocalDate end;

    public DrinkEntriesLoader2(AppDatabaseAccess appDatabaseAccess, LocalDate start, LocalDate end) {
        this.owner = appDatabaseAccess;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object load() {
        List<DrinkEntry> entries = new ArrayList<>();
        for (DrinkEntry entry : this.owner.getAllOfType(DrinkEntry.class)) {
            LocalDate date = entry.getDate();
            // Only the day is compared, so an entry at 23:59 on the end day passes, and a range
            // from one day to itself returns that whole day.
            if (!date.isBefore(this.start) && !date.isAfter(this.end)) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing(DrinkEntry::getLocalDateTime));
        return entries;
    }
}
