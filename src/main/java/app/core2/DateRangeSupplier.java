package app.core2;

import java.time.LocalDate;

import app.callback.Loader;
import app.data.store.IntTriple;
import app.util2.DateFormats;
import net.dordaren.data.Database;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DrinkEntry;

public final class DateRangeSupplier implements Loader {
    public final AppDatabaseAccess source;
    public final boolean useLastDrink;

    public DateRangeSupplier(AppDatabaseAccess appDatabaseAccess, boolean z) {
        this.source = appDatabaseAccess;
        this.useLastDrink = z;
    }

    @Override
    public final Object load() {
        // Candidate dates come from the first entry, the first weight and, when useLastDrink is
        // set, the first drink. Any of them can be null.
        Database database = this.source.database;
        LocalDate localDate2 = null;
        for (DayEntry entry : this.source.getAllOfType(DayEntry.class)) {
            if (!entry.isDraft() && (localDate2 == null || entry.getLocalDate().isBefore(localDate2))) {
                localDate2 = entry.getLocalDate();
            }
        }
        LocalDate localDate = null;
        if (this.useLastDrink) {
            for (DrinkEntry drinkEntry : this.source.getAllOfType(DrinkEntry.class)) {
                if (localDate == null || drinkEntry.getDate().isBefore(localDate)) {
                    localDate = drinkEntry.getDate();
                }
            }
        }
        IntTriple triple = database.weightEntryDao().getFirstDate();
        // With useLastDrink set, a missing drink counts as today. Without it, the drink date
        // is dropped even when one exists.
        if (this.useLastDrink) {
            if (localDate == null) {
                localDate = LocalDate.now();
            }
        } else {
            localDate = null;
        }
        // The triple is read as year, month and day, in the order LocalDate.of takes them.
        return DateFormats.earliestDate(localDate2, localDate, triple != null ? LocalDate.of(triple.first, triple.second, triple.third) : null);
    }
}
