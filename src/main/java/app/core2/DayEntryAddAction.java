/*
 * Runs once a day entry has been saved: it records the entry in the component's addedEntries list
 * and then refreshes the captured callbacks through the component.
 */
package app.core2;

import app.callback.Refreshable;

import net.dordaren.data.entities.DayEntry;

public final class DayEntryAddAction implements Refreshable {
    public final AppComponent owner;
    public final DayEntry entry;
    public final Refreshable[] callbacks;

    public DayEntryAddAction(AppComponent appComponent, DayEntry dayEntry, Refreshable[] refreshables) {
        this.owner = appComponent;
        this.entry = dayEntry;
        this.callbacks = refreshables;
    }

    @Override
    public final void refresh() {
        AppComponent appComponent = owner;
        // The entry is added before refreshAll, so the refreshed callbacks can already find it in
        // addedEntries.
        appComponent.addedEntries.add(entry);
        appComponent.refreshAll(callbacks);
    }
}
