package app.listeners;

import androidx.camera.core.imagecapture.AutoValue_TakePictureManager_CaptureError;
import androidx.camera.core.imagecapture.CaptureNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

/**
 * The camera library's image-available step of a capture that the release build had merged into
 * FastGoalCallback. The served camera library holds its own; nothing in the app creates this one,
 * and it reads CaptureNode and TakePictureManager's CaptureError, which the served camera-core
 * keeps package-private, so this file stays out of the build.
 */
final class FastGoalCallbackLibraryKinds implements ImageReaderProxy.OnImageAvailableListener {
    public final int kind;
    public final Object target;

    FastGoalCallbackLibraryKinds(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageSource) {
        CaptureNode imageCaptureCallback = (CaptureNode) this.target;
        // A null image and an IllegalStateException are both reported as a capture failure against
        // the pending capture's id.
        try {
            ImageProxy image = imageSource.acquireLatestImage();
            if (image != null) {
                imageCaptureCallback.onImageProxyAvailable(image);
                return;
            }
            ProcessingRequest captureConfig = imageCaptureCallback.mCurrentRequest;
            // With no pending capture config, the failure is dropped silently.
            if (captureConfig != null) {
                int captureId = captureConfig.getRequestId();
                ImageCaptureException imageCaptureException = new ImageCaptureException("Failed to acquire latest image", null);
                imageCaptureCallback.sendCaptureError(new AutoValue_TakePictureManager_CaptureError(captureId, imageCaptureException));
                return;
            }
        } catch (IllegalStateException e) {
            ProcessingRequest captureConfig2 = imageCaptureCallback.mCurrentRequest;
            if (captureConfig2 != null) {
                int captureId2 = captureConfig2.getRequestId();
                ImageCaptureException imageCaptureException2 = new ImageCaptureException("Failed to acquire latest image", e);
                imageCaptureCallback.sendCaptureError(new AutoValue_TakePictureManager_CaptureError(captureId2, imageCaptureException2));
            }
        }
    }
}
