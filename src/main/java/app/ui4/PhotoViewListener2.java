package app.ui4;

import app.photo.PhotoState;
import net.dordaren.view.photos.PhotoView;

/**
 * Clicks on the meal photo of a journal entry made with the AI form.
 */
public final class PhotoViewListener2 implements PhotoView.PhotoClickListener {
    public final PhotoResultListener owner;

    public PhotoViewListener2(PhotoResultListener owner) {
        this.owner = owner;
    }

    /** Opens the meal photo full screen, from the request the block was bound with. */
    @Override
    public final void onPhotoClick(PhotoState photo) {
        PhotoSection.openPhoto((PhotoSection) owner.holder.formatter.owner, owner.target);
    }

    @Override
    public final void onRemoveClick() {
        // The journal shows no remove button on this photo.
        com.google.gson.internal.ErrorLogger.log("Should not be clicked from here!");
    }

    /** A photo still on its way shows the pending-transfer message. */
    @Override
    public final void onErrorClick() {
        PhotoSection.showPendingToast((PhotoSection) owner.holder.formatter.owner);
    }
}
