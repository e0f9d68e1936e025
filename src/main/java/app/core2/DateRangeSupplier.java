package app.core2;

import java.time.LocalDate;

import app.callback.Loader;
import app.data.store.DateTimeRecord;
import app.data.store.DrinkEntryBuilder;
import app.data.store.IntTriple;
import app.util2.DateFormats;
import net.dordaren.data.Database;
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
        // Candidate dates come from the first entry, the first day and, when useLastDrink is set,
        // the last drink. Any of them can be null.
        Database database = this.source.database;
        DateTimeRecord record = database.entryDao().getFirstRecord();
        DrinkEntryBuilder drinkEntryBuilder = database.drinkEntryDao().getLastEntry();
        IntTriple triple = database.dayDao().getFirstDay();
        DrinkEntry build = (this.useLastDrink && drinkEntryBuilder != null) ? drinkEntryBuilder.build() : null;
        LocalDate localDate = build != null ? build.getDate() : null;
        LocalDate localDate2 = record != null ? record.toLocalDate2() : null;
        // With useLastDrink set, a missing last drink counts as today. Without it, the drink date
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
