package app.listeners;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;

import java.util.concurrent.atomic.AtomicReference;
import androidx.camera.core.Logger;

/**
 * CameraX's ImageCapture.setFlashMode, which the release build had inlined into kind 1 of
 * ActivityClickListener2 (the flash button of the food camera). The served camera library holds
 * its own and the listener now calls it; these lines read capture internals kept private by the
 * served library, so this file stays out of the build.
 */
final class ActivityClickListener2CameraPart {

    static void setFlashMode(ImageCapture imageCapture, int flashModeIndex2) {
                    // The checks below accept only 0, 1, 2 and 3; any other value throws before
                    // the mode is stored on the capture.
                    Logger.isLogLevelEnabled("ImageCapture", 3);
                    if (flashModeIndex2 != 0 && flashModeIndex2 != 1 && flashModeIndex2 != 2) {
                        if (flashModeIndex2 != 3) {
                            throw new IllegalArgumentException(d2.g_2.a(flashModeIndex2, "Invalid flash mode: "));
                        }
                        // Mode 3 needs a ScreenFlash on the capture and, when a camera is bound, a
                        // front lens (lens facing 0). Otherwise it throws.
                        if (imageCapture.mScreenFlashWrapper.screenFlash == null) {
                            throw new IllegalArgumentException("A ScreenFlash instance is required for FLASH_MODE_SCREEN but was not found. If value from PreviewView.getScreenFlash() is set to ImageCapture.setScreenFlash(), ensure PreviewView.setScreenFlashWindow() is invoked first.");
                        }
                        if (imageCapture.getCamera() != null) {
                            Camera camera = imageCapture.getCamera();
                            // Stays -1 when no camera is bound, so with no camera the front-lens
                            // check above is skipped.
                            int lensFacing = -1;
                            if (camera != null) {
                                lensFacing = camera.getCameraInfo().getLensFacing();
                            }
                            if (lensFacing != 0) {
                                throw new IllegalArgumentException("Not a front camera despite setting FLASH_MODE_SCREEN");
                            }
                        }
                    }
                    // The new mode is written and K() runs under the lock on s, so both happen as
                    // one step for other users of that lock.
                    AtomicReference<Integer> atomicReference = imageCapture.mLockedFlashMode;
                    synchronized (atomicReference) {
                        imageCapture.mFlashMode = flashModeIndex2;
                        imageCapture.trySetFlashModeToCameraControl();
                    }
    }
}
