/*
 * Takes a day entry and selects a date range on the owning RangeSelectionHandler. The range ends
 * at the payload date and starts at the earlier of the entry's date and 29 days before the
 * payload, as chosen by DateFormats.earliestDate.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;
import app.util2.DateFormats;

public final class LastMonthEntryHandler implements ResultListener {
    public LastMonthEntryHandler(ScaleOrDrinkCallback dayEntryState) {
        this.dayEntryState = dayEntryState;
    }

    public final ScaleOrDrinkCallback dayEntryState;

    @Override
    public final void onResult(Object object) {
        DayEntry dayEntry = (DayEntry)object;

        // The fallback start spans 30 days counting both ends: a payload of the 31st gives the 2nd
        // of that month. A null entry passes null as the entry date, and the owner and payload
        // must be a RangeSelectionHandler and a LocalDate.
        ScaleOrDrinkCallback s1 = dayEntryState;
        ((RangeSelectionHandler)s1.owner).accept(DateFormats.earliestDate(dayEntry == null ? null : dayEntry.getLocalDate(), ((LocalDate)s1.payload).minusDays(29)), (LocalDate)s1.payload);
    }
}
