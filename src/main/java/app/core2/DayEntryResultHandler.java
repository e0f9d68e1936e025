/*
 * Takes a newly built DayEntry and saves it asynchronously through the component's default
 * requests; a DayEntryAddAction is handed over as the save callback and then records the entry and
 * refreshes the callbacks.
 */
package app.core2;

import app.callback.Refreshable;
import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;

public final class DayEntryResultHandler implements ResultListener {
    public final AppComponent presenter;
    public final Refreshable[] callbacks;

    public DayEntryResultHandler(AppComponent appComponent, Refreshable[] refreshables) {
        this.presenter = appComponent;
        this.callbacks = refreshables;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a DayEntry; any other type raises ClassCastException.
        DayEntry newEntry = (DayEntry) obj;
        int i = AppComponent.DEFAULT_INDEX;
        AppComponent appComponent = presenter;
        appComponent.getDefaultRequests().saveEntityAsync(newEntry, new DayEntryAddAction(appComponent, newEntry, callbacks));
    }
}
