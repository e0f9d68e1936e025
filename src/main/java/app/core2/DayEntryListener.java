package app.core2;

import net.dordaren.data.entities.DayEntry;

/**
 * Receives clicks and typed actions on a single day entry.
 */
public interface DayEntryListener {

    /**
     * Takes a snapshot of the goals' state for the entry's day, then runs the action (the change
     * to the entry); a later onDayEntryClick compares against it and announces what changed.
     */
    public void onDayEntryAction(DayEntry dayEntry, Runnable actionType);

    public void onDayEntryClick(DayEntry dayEntry);
}
