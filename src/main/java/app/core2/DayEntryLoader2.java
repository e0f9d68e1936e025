package app.core2;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;

/**
 * Delivers a day entry through the listener instead of returning it.
 */
public interface DayEntryLoader2 {
    /**
     * Adds the new day entry: the latest entry of the same day (and meal time) is deleted and its
     * values go into the new one, which the listener gets.
     */
    void addDayEntry(DayEntry dayEntry, ResultListener<DayEntry> resultListener);
}
