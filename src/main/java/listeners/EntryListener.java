package listeners;

import anonymization.Refreshable;

/**
 * A screen that shows the entries of one day. It registers with the day entry data (see
 * managers.DayEntryManager) and reloads its list each time that data changes.
 */
public interface EntryListener extends Refreshable {

    /** Loads the day's entries again, after an entry was added, changed or deleted. */
    void loadEntries();

    @Override
    default void onRefresh() {
        loadEntries();
    }
}
