package app.core2;

import net.dordaren.data.entities.DayEntry;

/**
 * Receives clicks and typed actions on a single day entry.
 */
public interface DayEntryListener {

    public void onDayEntryAction(DayEntry dayEntry, AppComponent.EntryActions.ActionType actionType);

    public void onDayEntryClick(DayEntry dayEntry);
}
