/*
 * Finds the day entry whose id equals entryId in a result list and forwards it to the wrapped
 * handler. The loop stops at the first match, so with duplicate ids the earliest entry wins. When
 * the list is empty or nothing matches, null is forwarded instead.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.listeners.MultiResultHandler2;

import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.DayEntry;

public final class DayEntryFinder implements ResultListener {
    public final MultiResultHandler2 callback;
    public final long entryId;

    public DayEntryFinder(long j, MultiResultHandler2 multiResultHandler2) {
        this.entryId = j;
        this.callback = multiResultHandler2;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        DayEntry dayEntry;
        Iterator it = ((List) obj).iterator();
        while (true) {
            if (it.hasNext()) {
                dayEntry = (DayEntry) it.next();
                if (dayEntry.getId() == this.entryId) {
                    break;
                }
            } else {
                dayEntry = null;
                break;
            }
        }
        this.callback.onResult(dayEntry);
    }
}
