/*
 * Permission callback that closes the AI photo tip screen whatever the user answers, because both
 * onGranted and onDenied call finish on the held activity.
 */
package app.listeners;

import app.ui4.PermissionRequester;
import net.dordaren.view.activities.AiPhotoTipActivity;

public final class AiPhotoTipCloseCallback implements PermissionRequester.PermissionCallback {

    public final AiPhotoTipActivity activity;

    public AiPhotoTipCloseCallback(AiPhotoTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.finish();
    }

    @Override
    public final void onDenied() {
        activity.finish();
    }
}
