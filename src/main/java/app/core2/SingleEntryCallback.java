/*
 * Tells the check's listener whether exactly one entry was found; only a list of size one gives
 * true.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.util2.ResultRelay;

public final class SingleEntryCallback implements ResultListener {
    public final EntryCheck check;

    public SingleEntryCallback(EntryCheck check) {
        this.check = check;
    }

    @Override
    public final void onResult(Object obj) {
        // A null list would throw on size(), and the listener must be a ResultRelay.
        List list = (List) obj;
        ((ResultRelay) this.check.listener).onResult(list.size() == 1);
    }
}
