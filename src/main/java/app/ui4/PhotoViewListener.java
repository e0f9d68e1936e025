package app.ui4;

import app.photo.PhotoState;
import net.dordaren.view.photos.PhotoView;
import ui.binding.StoreSmallCardBinding;

/**
 * Callback for binding to a {@link net.dordaren.view.photos.PhotoView}.
 */
public final class PhotoViewListener implements PhotoView.PhotoClickListener {

    public final PhotoResultHandler owner;

    public PhotoViewListener(PhotoResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onPhotoClick(PhotoState photo) {
        // The holder keeps the entry's PhotoSection.
        StoreSmallCardBinding host = owner.binder.dbHelper;
        // Opens the photo from the request held by the owner, not the clicked PhotoState.
        PhotoSection.openPhoto((PhotoSection) host.rootView, owner.model.photo);
    }

    @Override
    public final void onRemoveClick() {
        // Remove click events are never fired from here
        com.google.gson.internal.ErrorLogger.log("Should not be clicked from here!");
    }

    @Override
    public final void onErrorClick() {
        // An error click only shows the pending toast for the section.
        final PhotoSection section = (PhotoSection) owner.binder.dbHelper.rootView;
        PhotoSection.showPendingToast(section);
    }
}
