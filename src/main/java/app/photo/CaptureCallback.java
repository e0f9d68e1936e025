/*
 * Handles the answer to the camera permission request. On grant it extends the PIN lock delay,
 * creates the photo directory and starts the camera for the session's photo URI. On denial, or
 * when the launch fails, it passes the error to the session's listener.
 */
package app.photo;

import android.content.ActivityNotFoundException;

import app.analytics.ErrorReporter;
import app.ui4.PermissionRequester;

public final class CaptureCallback implements PermissionRequester.PermissionCallback {
    public final PhotoCaptureSession session;

    public CaptureCallback(PhotoCaptureSession session) {
        this.session = session;
    }

    @Override
    public final void onGranted() {
        PhotoCaptureSession session = this.session;
        // The PIN lock waits CAPTURE_TIMEOUT_MS, three minutes, while the camera app takes over.
        session.timer.setLockDelay(PhotoCaptureSession.CAPTURE_TIMEOUT_MS);
        ErrorReporter.logEvent("photo_capture_clicked");
        // mkdirs returns false when the directory already exists; the result is not checked, so an
        // existing directory is fine.
        session.photoDir.mkdirs();
        try {
            session.cameraLauncher.launch(session.photoUri);
        } catch (ActivityNotFoundException | SecurityException ex) {
            // A missing camera app or a refused launch is reported and handed to the listener, and
            // the click handler does not throw.
            ErrorReporter.report(ex);
            session.notifyError(ex);
        }
    }

    @Override
    public final void onDenied() {
        // A null error: PhotoFieldController.onError returns at once on null, so a denial shows no
        // dialog from here.
        this.session.notifyError(null);
    }
}
