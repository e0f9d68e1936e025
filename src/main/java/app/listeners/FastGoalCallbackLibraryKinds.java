package app.listeners;

import app.camera.capture.CaptureError;
import app.camera.capture.ImageCaptureCallback;
import app.camera.capture.PendingCapture;
import app.camera.reader.ImageSource;

/**
 * The camera library's image-available step of a capture that the release build had merged into
 * FastGoalCallback. The served camera library holds its own; nothing in the app creates this one,
 * and it reads camera internals known only by their release names, so this file stays out of the
 * build.
 */
final class FastGoalCallbackLibraryKinds implements ImageSource.ImageAvailableListener {
    public final int kind;
    public final Object target;

    FastGoalCallbackLibraryKinds(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onImageAvailable(ImageSource imageSource) {
        ImageCaptureCallback imageCaptureCallback = (ImageCaptureCallback) this.target;
        // A null image and an IllegalStateException are both reported as a capture failure against
        // the pending capture's id.
        try {
            ImageProxy image = imageSource.acquireLatest();
            if (image != null) {
                imageCaptureCallback.onImageCaptured(image);
                return;
            }
            PendingCapture captureConfig = imageCaptureCallback.config;
            // With no pending capture config, the failure is dropped silently.
            if (captureConfig != null) {
                int captureId = captureConfig.id;
                ImageCaptureException imageCaptureException = new ImageCaptureException("Failed to acquire latest image", null);
                imageCaptureCallback.onCaptureFailed(new CaptureError(captureId, imageCaptureException));
                return;
            }
        } catch (IllegalStateException e) {
            PendingCapture captureConfig2 = imageCaptureCallback.config;
            if (captureConfig2 != null) {
                int captureId2 = captureConfig2.id;
                ImageCaptureException imageCaptureException2 = new ImageCaptureException("Failed to acquire latest image", e);
                imageCaptureCallback.onCaptureFailed(new CaptureError(captureId2, imageCaptureException2));
            }
        }
    }
}
