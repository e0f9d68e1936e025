/*
 * Turns an optional weight entry into a date span and hands it to the owner. The start is
 * DateFormats.earliestDate of the entry's date (null when there is no entry) and the day 29 days
 * before endDate; the end is endDate itself.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;
import app.util2.DateFormats;

public final class WeightDateRangeHandler implements ResultListener {
    public final PeriodRangeListener owner;
    public final LocalDate endDate;

    public WeightDateRangeHandler(PeriodRangeListener owner, LocalDate endDate) {
        this.owner = owner;
        this.endDate = endDate;
    }

    @Override
    public final void onResult(Object result) {
        WeightEntry entry = (WeightEntry) result;
        // Going back 29 days makes the fallback window 30 days counting both ends; an end date on
        // day 30 of a month gives a start on day 1.
        this.owner.accept(DateFormats.earliestDate(entry == null ? null : entry.getDate(), this.endDate.minusDays(29)), this.endDate);
    }
}
