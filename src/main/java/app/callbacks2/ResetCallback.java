/*
 * Callback that clears the flash mode locked on an ImageCapture. When the cleared value differs
 * from the current flash mode, it pushes the current mode to camera control.
 */
package app.callbacks2;

import androidx.camera.core.ImageCapture;

public final class ResetCallback implements h0.y_2 {
    public final ImageCapture owner;

    public ResetCallback(ImageCapture owner) {
        this.owner = owner;
    }

    @Override // h0.y_2
    public final void a() {
        ImageCapture capture = this.owner;
        // Locking the atomic itself keeps the clear and the comparison together against other code
        // that locks it; a null value means nothing was locked, so nothing is sent.
        synchronized (capture.mLockedFlashMode) {
            Integer andSet = capture.mLockedFlashMode.getAndSet(null);
            if (andSet != null) {
                if (andSet.intValue() != capture.getFlashMode()) {
                    capture.trySetFlashModeToCameraControl();
                }
            }
        }
    }
}
