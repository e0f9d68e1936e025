/*
 * On refresh, reaches the debug activity through the PhotoSelectionCallback stored in the host's
 * first slot. It shows the activity's loading dialog with a processing message. It then stores the
 * host on the activity's DebugPhotoHolder and requests the holder's permission, passing a
 * GalleryPickCallback bound to that holder.
 */
package net.dordaren.view.activities;

import app.callback.Refreshable;
import app.listeners.PhotoSelectionCallback;
import app.listeners.SavedStateRegistryHolder;
import app.photo.DebugPhotoHolder;
import app.photo.GalleryPickCallback;

public final class DebugPhotoProcessingCallback
        implements Refreshable {
    public final SavedStateRegistryHolder host;

    public DebugPhotoProcessingCallback(SavedStateRegistryHolder host) {
        this.host = host;
    }

    @Override
    public final void refresh() {
        // The cast assumes host.first holds a PhotoSelectionCallback, and any other object throws
        // ClassCastException.
        PhotoSelectionCallback callback = (PhotoSelectionCallback) host.first;

        DebugActivity activity = callback.parent.outer.owner.activity;
        int request = DebugActivity.DEFAULT_CODE;
        activity.loadingDialog.setMessage("Photo processing");
        // The loading dialog is already visible when the permission request starts.
        activity.loadingDialog.show();

        DebugPhotoHolder holder = callback.parent.outer.owner.activity.purchaseFlow;
        // The photo choice is kept on the holder, before permission is requested.
        holder.activityHolder = host;
        holder.permission.request(new GalleryPickCallback(holder));
    }
}
