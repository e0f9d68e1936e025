// Stand-in for CameraX's CameraCaptureSessionCompat (camera-camera2 before 1.6; the served 1.6.1
// runs on camera2-pipe and no longer holds it): the session state callback that is called on an
// executor of the caller's choice.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

public final class CameraCaptureSessionCompat {
    private CameraCaptureSessionCompat() {
    }

    /** Wraps a state callback so that its calls run on the given executor. */
    public static final class StateCallbackExecutorWrapper {
        public final Executor executor;
        /** The wrapped callback. */
        public final CameraCaptureSession.StateCallback wrappedCallback;

        public StateCallbackExecutorWrapper(Executor executor, CameraCaptureSession.StateCallback callback) {
            this.executor = executor;
            this.wrappedCallback = callback;
        }
    }
}
