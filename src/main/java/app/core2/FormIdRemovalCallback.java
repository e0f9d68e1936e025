/*
 * Finds which of the given form value ids appear in no day entry: each id seen among an entry's
 * form values is removed, and the remaining ids go to the callback.
 */
package app.core2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;

public final class FormIdRemovalCallback implements ResultListener {
    public final ResultListener callback;
    public final HashSet ids;

    public FormIdRemovalCallback(ResultListener callback, HashSet ids) {
        this.callback = callback;
        this.ids = ids;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Iterator<DayEntry> iterator = ((List) obj).iterator();
        HashSet hashSet = ids;
        // Scanning stops as soon as every id has been found; the set passed in is changed in place
        // and is the same object that is handed on.
        while (hashSet.isEmpty() == false && iterator.hasNext()) {
            Iterator<FormValue> valueIterator = iterator.next().getFormValues().iterator();
            while (valueIterator.hasNext()) {
                hashSet.remove(valueIterator.next().getUniqueId());
            }
        }
        callback.onResult(hashSet);
    }
}
