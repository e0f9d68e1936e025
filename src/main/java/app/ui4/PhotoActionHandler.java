/*
 * Photo click handler for one entry details item: error and remove clicks do nothing, and a photo
 * click opens the meal editor for the model's id.
 */
package app.ui4;

import app.listeners.MealHistoryCallbacks;
import app.listeners.MultiResultHandler2;
import app.photo.PhotoState;
import net.dordaren.view.photos.PhotoView;

public final class PhotoActionHandler implements PhotoView.PhotoClickListener {
    public final EntryDetailsSection owner;
    public final EntryDetailsSection.EntryDetailsModel photo;

    public PhotoActionHandler(EntryDetailsSection section, EntryDetailsSection.EntryDetailsModel model) {
        this.owner = section;
        this.photo = model;
    }

    @Override
    public final void onErrorClick() {
        // no-op
    }

    @Override
    public final void onRemoveClick() {
        // no-op
    }

    @Override
    public final void onPhotoClick(PhotoState state) {
        EntryDetailsSection.Listener cb = owner.listener;
        long photoId = photo.id;

        // The section's listener is cast to MealHistoryCallbacks, so a listener of another type
        // throws ClassCastException here.
        MealHistoryCallbacks callbacks = (MealHistoryCallbacks) cb;
        callbacks.activity.viewModel.showMealEditor(photoId, new MultiResultHandler2(0, callbacks));
    }
}
