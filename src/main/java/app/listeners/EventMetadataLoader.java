/*
 * Acts both as a dialog button callback that adds a flagged item on the store screen and as a
 * refresh hook that archives a form entity on the form-editing screen. loader and key hold the
 * screen and the item, and each method casts them to its own types.
 */
package app.listeners;

import app.callback.Refreshable;
import dialogs.AppDialog;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.StoreActivity;

public final class EventMetadataLoader implements
    Refreshable,
    AppDialog.DialogButtonCallback {
    /**
     * Every kind reaches the archive branch in refresh, and onClick ignores it.
     */
    public final int kind;
    public final Object loader;
    public final Object key;

    public EventMetadataLoader(int kind, Object loader, Object key) {
        this.kind = kind;
        this.loader = loader;
        this.key = key;
    }

    @Override
    public void onClick(AppDialog dialog) {
        var activity = (StoreActivity) loader;
        var flagged = (StoreItemWithFlag) key;

        int requestCode = StoreActivity.DEFAULT_REQUEST_CODE;

        activity.getClass();

        // Only the wrapped storeItem is passed on, not its flag.
        activity.addStoreItem(flagged.storeItem);
    }

    @Override
    public void refresh() {
        int kind = this.kind;

        var key = this.key;
        var loader = this.loader;

        // Archives the form entity.
        switch (kind) {
            default -> {
                int index = EditFormActivity.DEFAULT_VALUE;

                ((EditFormActivity) loader).archiveEntity((FormEntity) key);
            }
        }
    }
}
