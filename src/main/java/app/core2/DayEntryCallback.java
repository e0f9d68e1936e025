/*
 * Turns a looked-up day entry into formatted date-range text and passes it to the listener held by
 * the lookup's request. The range runs from the entry's date to the stored date.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.util2.DateFormats;

import net.dordaren.data.entities.DayEntry;

public final class DayEntryCallback implements ResultListener {
    public final    LocalDate date;
    public final DayEntryLookup lookup;

    public DayEntryCallback(DayEntryLookup lookup, LocalDate date) {
        this.lookup = lookup;
        this.date = date;
    }

    @Override
    public final void onResult(Object obj) {
        LocalDate localDate;
        DayEntry dayEntry = (DayEntry) obj;
        // When no entry is found, the start date stays null, and formatDateRange receives null
        // together with the stored date.
        if (dayEntry == null) {
            localDate = null;
        } else {
            localDate = dayEntry.getLocalDate();
        }
        this.lookup.request.val$a.onResult(DateFormats.formatDateRange(localDate, this.date));
    }
}
