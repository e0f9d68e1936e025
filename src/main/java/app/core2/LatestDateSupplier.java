package app.core2;

import app.callback.Loader;
import app.data.store.IntTriple;

import java.time.LocalDate;

import net.dordaren.data.Database;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DrinkEntry;

/**
 * Loads the latest date across day entries, drinks (optionally) and weights. The result is never
 * before today.
 */
public final class LatestDateSupplier implements Loader {
    public final AppDatabaseAccess parent;
    public final boolean searchDrinks;

    public LatestDateSupplier(AppDatabaseAccess databaseAccess, boolean searchDrinks) {
        this.parent = databaseAccess;
        this.searchDrinks = searchDrinks;
    }

    @Override
    public final Object load() {
        Database database = this.parent.database;
        LocalDate latestEntryLocalDate = null;
        for (DayEntry entry : this.parent.getAllOfType(DayEntry.class)) {
            if (!entry.isDraft() && (latestEntryLocalDate == null || entry.getLocalDate().isAfter(latestEntryLocalDate))) {
                latestEntryLocalDate = entry.getLocalDate();
            }
        }
        IntTriple latestNoteDate = database.weightEntryDao().getLastDate();
        LocalDate latestEntryDate = null;
        // The drink date is only considered when searchDrinks is set.
        if (this.searchDrinks) {
            for (DrinkEntry latestDrink : this.parent.getAllOfType(DrinkEntry.class)) {
                if (latestEntryDate == null || latestDrink.getDate().isAfter(latestEntryDate)) {
                    latestEntryDate = latestDrink.getDate();
                }
            }
        }
        // The last weight date arrives as separate year, month and day fields.
        LocalDate latestNoteLocalDate = latestNoteDate != null ? LocalDate.of(latestNoteDate.first, latestNoteDate.second, latestNoteDate.third) : null;
        // Latest of all known dates, today included
        LocalDate latestDate = null;
        for (LocalDate date : new LocalDate[]{latestEntryLocalDate, latestEntryDate, latestNoteLocalDate, LocalDate.now()}) {
            // A null slot seen while nothing is held leaves latestDate null. Today, last in the
            // array, ensures a non-null result.
            if (latestDate == null) {
                latestDate = date;
            } else if (date != null && latestDate.isBefore(date)) {
                latestDate = date;
            }
        }
        return latestDate;
    }
}
