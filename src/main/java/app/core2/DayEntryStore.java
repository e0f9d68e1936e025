/*
 * Declares asynchronous find, load and update of a day entry keyed by a date-time, each delivering
 * the entry to a listener. getInstance returns the DayEntryLoader2 registered in Modules.
 */
package app.core2;

import java.time.LocalDateTime;

import app.callback.ResultListener;
import app.di2.Modules;
import app.store.DateTimeValue;

import net.dordaren.data.entities.DayEntry;

public interface DayEntryStore {
    void findDayEntry(LocalDateTime localDateTime, ResultListener<DayEntry> resultListener);

    void loadDayEntry(LocalDateTime localDateTime, ResultListener<DayEntry> resultListener);

    void updateDayEntry(LocalDateTime localDateTime, DateTimeValue dateTimeValue, ResultListener<DayEntry> resultListener);

    static DayEntryLoader2 getInstance() {
        return Modules.get(DayEntryLoader2.class);
    }
}
