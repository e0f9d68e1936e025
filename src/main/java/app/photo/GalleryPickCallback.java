/*
 * Answers the debug storage permission: on grant it opens the gallery launcher for any image type,
 * and on denial it refreshes the debug demo data with no photos.
 */
package app.photo;

import app.ui4.PermissionRequester;

public final class GalleryPickCallback implements PermissionRequester.PermissionCallback {
    public final DebugPhotoHolder holder;

    public GalleryPickCallback(DebugPhotoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGranted() {
        holder.launcher.launch("image/*");
    }

    @Override
    public final void onDenied() {
        holder.refresh();
    }
}
