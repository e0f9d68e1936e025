/*
 * Mutable state shared by the activation and options-update runnables. It holds the active flag, a
 * pending flag for options changed while inactive, and the one completer that the next finished
 * update resolves.
 */
package camera.control;

import camera.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import executor.SerialExecutor;

public final class CameraControlState {
    public final CameraController cameraControl;
    public final SerialExecutor executor;

    public boolean active = false;
    public boolean updatePending = false;
    public Camera2ImplConfig.Builder currentOptions = new Camera2ImplConfig.Builder();

    public final Object lock = new Object();
    /**
     * At most one is held at a time; a replaced or cancelled completer is failed before being
     * dropped.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;

    public CameraControlState(CameraController cameraControl, SerialExecutor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }
}
