/*
 * Refresh action that removes the item at a fixed position from a StoreActivity's added store
 * items.
 */
package app.listeners;

import app.callback.Refreshable;
import net.dordaren.view.activities.StoreActivity;

public final class StoreItemRemover implements Refreshable {
    public final StoreActivity activity;
    public final int position;

    public StoreItemRemover(StoreActivity storeActivity, int i) {
        this.activity = storeActivity;
        this.position = i;
    }

    @Override // app.callback.Refreshable
    public final void refresh() {
        int i = this.position;
        // An int argument selects List.remove by index; the captured position must still be in
        // range when refresh runs.
        this.activity.mAddedStoreItems.remove(i);
    }
}
