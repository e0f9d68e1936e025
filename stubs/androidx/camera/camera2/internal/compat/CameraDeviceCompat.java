// Stand-in for CameraX's CameraDeviceCompat (camera-camera2 before 1.6; the served 1.6.1 runs on
// camera2-pipe and no longer holds it): the camera device state callback that is called on an
// executor of the caller's choice.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

public final class CameraDeviceCompat {
    private CameraDeviceCompat() {
    }

    /** Wraps a device state callback so that its calls run on the given executor. */
    public static final class StateCallbackExecutorWrapper {
        public final Executor executor;
        /** The wrapped callback. */
        public final CameraDevice.StateCallback callback;

        public StateCallbackExecutorWrapper(Executor executor, CameraDevice.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }
    }
}
