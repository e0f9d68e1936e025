/*
 * Starts a photo capture: it asks for the session's camera permission with a CaptureCallback bound
 * to that same session, then sets the activity's isScrolling flag.
 */
package app.photo;

import com.google.android.gms.internal.measurement.ObjectHolder;

import net.dordaren.view.activities.FormActivity;

public final class CapturePhotoRunnable implements Runnable {
    public final PhotoFieldController controller;
    public final ObjectHolder activityRef;

    public CapturePhotoRunnable(PhotoFieldController controller, ObjectHolder activityRef) {
        this.controller  = controller;
        this.activityRef = activityRef;
    }

    @Override
    public final void run() {
        PhotoCaptureSession session = controller.captureSession;
        // The flag below is set once request returns; the cast requires activityRef.held to be a
        // FormActivity.
        session.cameraPermission.request(new CaptureCallback(session));
        ((FormActivity) activityRef.held).isScrolling = true;
    }
}
