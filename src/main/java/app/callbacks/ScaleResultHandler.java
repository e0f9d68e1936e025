package app.callbacks;

import app.callback.ResultListener;
import app.listeners.AiFormResultCallback;
import app.photo.PhotoState;
import app.ui4.PhotoUploadPresenter;

/**
 * Turns a photo result into a change from the original state to the resulting one.
 */
public final class ScaleResultHandler implements ResultListener {
    public final PhotoState value;
    public final AiFormResultCallback callback;

    public ScaleResultHandler(PhotoState valueValue, AiFormResultCallback callbackValue) {
        this.value = valueValue;
        this.callback = callbackValue;
    }

    @Override
    public final void onResult(Object result) {
        PhotoState photoState = (PhotoState)result;
        // A null result falls back to the original, so both sides of the selection are the same
        // state.
        if (photoState == null) {
            photoState = this.value;
        }
        PhotoUploadPresenter.PhotoSelection change = new PhotoUploadPresenter.PhotoSelection(this.value, photoState);
        callback.onResult(change);
    }
}
