package app.core2;

import app.callback.Loader;
import app.data.store.DateTimeRecord;
import app.data.store.DrinkEntryBuilder;
import app.data.store.IntTriple;

import java.time.LocalDate;

import net.dordaren.data.Database;
import net.dordaren.data.entities.DrinkEntry;

/**
 * Loads the latest date across day entries, drinks (optionally) and notes. The result is never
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
        DateTimeRecord latestEntryDateTime = database.dayEntryDao().getLatestDateTime();
        DrinkEntryBuilder latestDrinkEntry = database.drinkEntryDao().getLatest();
        IntTriple latestNoteDate = database.noteDao().getLatestNoteDate();
        LocalDate latestEntryDate = null;
        LocalDate latestEntryLocalDate = latestEntryDateTime != null ? latestEntryDateTime.toLocalDate2() : null;
        DrinkEntry latestDrink = null;
        // The drink date is only considered when searchDrinks is set and the builder yields an
        // entry.
        if (this.searchDrinks && latestDrinkEntry != null) {
            latestDrink = latestDrinkEntry.build();
            if (latestDrink != null) {
                latestEntryDate = latestDrink.getDate();
            }
        }
        // The note date arrives as separate year, month and day fields.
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
