/*
 * Links loading a day entry to loading its value: when the requested day arrives, it asks the data
 * requests for that day's value under the stored scale. If no day arrives, it answers the toggle
 * callback with false.
 */
package app.stats;

import app.callback.ResultListener;

import java.time.LocalDate;
import java.util.ArrayList;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class DayEntryResultHandler implements ResultListener {
    public final LocalDate date;
    public final OccurrenceWithinEntry scale;
    public final EntryValued valueCalculator;
    public final ArrayList dayEntries;
    public final ArrayList allEntries;
    public final ToggleResultCallback callback;

    public DayEntryResultHandler(BaseReportLoader loader, LocalDate date, OccurrenceWithinEntry scale, EntryValued valueCalculator, ArrayList dayEntries, ArrayList allEntries, ToggleResultCallback callback) {
        this.date = date;
        this.scale = scale;
        this.valueCalculator = valueCalculator;
        this.dayEntries = dayEntries;
        this.allEntries = allEntries;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object dayObject) {
        DayEntry day = (DayEntry) dayObject;
        // A null day means nothing is stored for the date, so the chain stops here with FALSE.
        // Otherwise this handler and the day go to DayEntryValueCallback, which carries out the
        // next step.
        if (day != null) {
            RequestHandler.dataRequests().loadDayEntryValue(date, scale, new DayEntryValueCallback(this, day));
        } else {
            this.callback.onResult(Boolean.FALSE);
        }
    }
}
