/*
 * Fetches the drink entry rows between two dates from the local database and converts each row
 * into a DrinkEntry. The entries are returned as a list.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

import app.callbacks.BackgroundQuery;
import app.store.DrinkEntryRow;

import net.dordaren.data.entities.DrinkEntry;

public final class DrinkEntriesQuery implements BackgroundQuery {
    public final LocalDate from;
    public final LocalStore store;
    public final LocalDate to;

    public DrinkEntriesQuery(LocalStore store, LocalDate from, LocalDate to) {
        this.store = store;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object run() {
        // Each date is passed as three numbers: its year, its month value from 1 to 12, and its
        // day of month. The from date's numbers come first, then the to date's.
        Collection<DrinkEntryRow> rows = this.store.database.drinkDao().getEntriesBetween(this.from.getYear(), this.from.getMonthValue(), this.from.getDayOfMonth(), this.to.getYear(), this.to.getMonthValue(), this.to.getDayOfMonth());
        ArrayList arrayList = new ArrayList();
        // A null row collection yields an empty list. Rows whose toEntry() returns null are
        // dropped, so the result can be shorter than the rows.
        if (rows != null) {
            for (DrinkEntryRow row : rows) {
                DrinkEntry entry = row.toEntry();
                if (entry != null) {
                    arrayList.add(entry);
                }
            }
        }
        return arrayList;
    }

}
