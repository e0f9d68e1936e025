/*
 * Receives a list of entries and asks the DataStore from Modules to fetch unique ids. The work
 * then continues in an EntryFormCallback built with the value 2, this callback and the received
 * list.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.callbacks.EntryFormCallback;
import app.di2.Modules;

public final class DayEntriesCallback implements ResultListener {
    public final DispatchCallback holder;
    public final net.dordaren.data.entities.GoalProgress2 entry;

    public DayEntriesCallback(DispatchCallback dispatchCallback, net.dordaren.data.entities.GoalProgress2 entries) {
        this.holder = dispatchCallback;
        this.entry = entries;
    }

    @Override
    public final void onResult(Object obj) {
        final List entries = (List) obj;
        Modules.get(DataStore.class).fetchUniqueIds(new EntryFormCallback(2, this, entries));
    }
}
