// Stand-in for CameraX's CameraCaptureSessionCompat (camera-camera2 before 1.6; the served 1.6.1
// runs on camera2-pipe and no longer holds it): the session state callback that is called on an
// executor of the caller's choice.
package v;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    /** Wraps a state callback so that its calls run on the given executor. */
    public static final class c_2 {
        public final Executor executor;
        /** The wrapped callback. */
        public final CameraCaptureSession.StateCallback a;

        public c_2(Executor executor, CameraCaptureSession.StateCallback callback) {
            this.executor = executor;
            this.a = callback;
        }
    }
}
