/*
 * Loads the drink entries recorded on one date. The DAO is queried by year, month and day, each
 * returned builder is built, and only non-null results go into the returned list.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

import app.callback.Loader;
import app.data.store.DrinkEntryBuilder;
import net.dordaren.data.entities.DrinkEntry;

public final class DrinkEntriesLoader implements Loader {
    public final AppDatabaseAccess owner;
    public final LocalDate date;

    public DrinkEntriesLoader(AppDatabaseAccess appDatabaseAccess, LocalDate localDate) {
        this.owner = appDatabaseAccess;
        this.date = localDate;
    }

    @Override
    public final Object load() {
        // getMonthValue is 1-based, with January as 1.
        Collection<DrinkEntryBuilder> findByDate = this.owner.database.drinkEntryDao().findByDate(this.date.getYear(), this.date.getMonthValue(), this.date.getDayOfMonth());
        ArrayList arrayList = new ArrayList();
        // A null query result gives an empty list rather than null.
        if (findByDate != null) {
            for (DrinkEntryBuilder drinkEntryBuilder : findByDate) {
                DrinkEntry build = drinkEntryBuilder.build();
                if (build != null) {
                    arrayList.add(build);
                }
            }
        }
        return arrayList;
    }
}
