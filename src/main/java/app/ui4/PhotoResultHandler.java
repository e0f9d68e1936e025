/*
 * Runs when a photo's dimensions are known. It attaches click handlers for the separator and the
 * photo, sets the view's aspect ratio from the size and forces a relayout. The photo itself is set
 * in a message posted to the view after that.
 */
package app.ui4;

import app.callback.ResultListener;
import app.photo.Dimensions;
import net.dordaren.view.photos.PhotoView;
import ui.binding.PhotoItemBinding;

public final class PhotoResultHandler implements ResultListener {
    public final SectionBinder binder;
    public final SectionBinder.SectionModel model;

    public PhotoResultHandler(SectionBinder adapter2, SectionBinder.SectionModel model) {
        this.binder = adapter2;
        this.model = model;
    }

    @Override
    public void onResult(Object result) {
        final Dimensions size = (Dimensions) result;
        BasePresenter binding = this.binder;
        final SectionBinder.SectionModel model2 = this.model;
        ((PhotoItemBinding) binding.binding).separator.setOnClickListener(
                new ClickHandler3(0, this, model2));
        ((PhotoItemBinding) binding.binding).photo.setPhotoClickListener(
                new PhotoViewListener(this));

        // wide images keep their ratio, all others are shown square
        final float aspectRatio;
        // For example, 4000 x 3000 gives 1.333, while 3000 x 4000 or a zero height gives 1; the
        // height check also avoids dividing by zero.
        if (size.width > size.height && size.height > 0) {
            aspectRatio = ((float) size.width / (float) size.height);
        } else {
            aspectRatio = 1f;
        }

        ((PhotoItemBinding) this.binder.binding).photo.setAspectRatioToRespect(aspectRatio);
        ((PhotoItemBinding) this.binder.binding).photo.invalidate();
        ((PhotoItemBinding) this.binder.binding).photo.requestLayout();

        // The photo is set once the new size is laid out, so it loads at the size it is shown.
        final PhotoView photo = this.binder.binding.photo;
        // Posting defers the call until after the pending layout pass. model2 is the model
        // captured at construction, not whatever the binder holds when the post runs.
        photo.post(() -> photo.setPhoto(model2.photo));
    }
}
