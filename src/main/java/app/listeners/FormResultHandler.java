/*
 * Stores a delivered PhotoState on the form's photo controller and redraws the photo field,
 * ignoring null results.
 */
package app.listeners;

import app.callback.ResultListener;
import app.photo.PhotoFieldController;
import app.photo.PhotoState;
import net.dordaren.view.activities.FormActivity;

public final class FormResultHandler implements ResultListener {
    public final FormActivity activity;

    public FormResultHandler(FormActivity formActivity) {
        this.activity = formActivity;
    }

    @Override
    public final void onResult(Object newState) {
        PhotoState state = (PhotoState) newState;
        if (state != null) {
            PhotoFieldController controller = activity.photoController;
            controller.photo = state;
            // The state is assigned first because updateView renders from controller.photo.
            controller.updateView(null);
        }
    }
}
