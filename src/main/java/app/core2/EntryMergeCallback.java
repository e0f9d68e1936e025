package app.core2;

import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;

/**
 * A merge in progress: the new entry that takes over an older entry's values, and the listener
 * that gets the merged entry.
 */
public final class EntryMergeCallback {
    public final ResultListener listener;
    public final DayEntry target;

    public EntryMergeCallback(ResultListener listener, DayEntry target) {
        this.listener = listener;
        this.target = target;
    }
}
