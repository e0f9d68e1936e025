/*
 * Connects a photo view's click events to a PhotoEntryItem. A photo tap is passed through the
 * item's photoController to the presenter's view; a remove tap only logs an error; an error tap
 * does nothing.
 */
package app.ui4;

import app.photo.PhotoState;
import net.dordaren.view.photos.PhotoView;

public final class PhotoListenerAdapter implements PhotoView.PhotoClickListener {
    public final PhotoEntryItem owner;

    public PhotoListenerAdapter(PhotoEntryItem owner) {
        this.owner = owner;
    }

    @Override
    public void onPhotoClick(PhotoState photo) {
        // The controller, its presenter and the view must all be set when the tap arrives, or a
        // NullPointerException is thrown.
        owner.photoController.presenter.view.onPhotoClicked(photo);
    }

    @Override
    public void onRemoveClick() {
        com.google.gson.internal.ErrorLogger.log("Should not be invoked!");
    }

    @Override
    public void onErrorClick() {
    }
}
