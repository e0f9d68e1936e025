/*
 * Turns the last drink entry into a date range that ends at endDate and passes it to the
 * RangeCallback. The start is whatever DateFormats.earliestDate picks from the entry's date and
 * the day 29 days before endDate, which gives a 30-day inclusive window. With no entry, the first
 * candidate is null.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.stats.RangeCallback;
import net.dordaren.data.entities.DrinkEntry;
import app.util2.DateFormats;

public final class LastMonthDatesCallback implements ResultListener {
    public final RangeCallback callback;
    public final LocalDate endDate;

    public LastMonthDatesCallback(RangeCallback callback, LocalDate endDate) {
        this.callback = callback;
        this.endDate = endDate;
    }

    @Override
    public void onResult(Object obj) {
        DrinkEntry lastEntry = (DrinkEntry) obj;
        LocalDate lastEntryDate = lastEntry == null ? null : lastEntry.getDate();
        LocalDate earliestDate = DateFormats.earliestDate(new LocalDate[]{
                lastEntryDate,
                endDate.minusDays(29)});

        callback.onRange(earliestDate, endDate);
    }
}
