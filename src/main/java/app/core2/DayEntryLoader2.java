package app.core2;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;

/**
 * Delivers a day entry through the listener instead of returning it.
 */
public interface DayEntryLoader2 {
    void loadDayEntry(DayEntry dayEntry, ResultListener<DayEntry> resultListener);
}
