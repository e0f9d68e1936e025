/*
 * Starts a load chain: it fetches every DayEntry from the component's default DataRepository and
 * passes the result to a WeightEntryLoadCallback.
 */
package app.core2;

import app.callback.ResultListener;
import app.query.Fetcher;
import net.dordaren.data.entities.DayEntry;

public final class DayEntryLoader implements Fetcher {
    public final AppComponent component;

    public DayEntryLoader(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void fetch(ResultListener listener) {
        Class entryClass = DayEntry.class;
        DataRepository dataRepository = component.getDefaultRequests();
        // The same repository and the caller's listener travel on, so later steps query the same
        // source and can answer the original caller.
        dataRepository.getAllEntities(entryClass, new WeightEntryLoadCallback(dataRepository, listener));
    }
}
