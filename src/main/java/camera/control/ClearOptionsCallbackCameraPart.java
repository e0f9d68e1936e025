package camera.control;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * CameraX's Camera2CameraControl.clearCaptureRequestOptions resolver, which the release build had
 * merged into ClearOptionsCallback: it queues the options swap on the control's executor. The served
 * camera-camera2 holds its own (Camera2CameraControlCompatImpl); nothing in the app creates the
 * CameraControlState it runs on, so this file stays out of the build.
 */
final class ClearOptionsCallbackCameraPart implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    ClearOptionsCallbackCameraPart(Object target) {
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraControlState cameraControlState = (CameraControlState) this.target;
        cameraControlState.executor.execute(new OptionsUpdateRunnable(
                0, cameraControlState, completer));

        return "clearCaptureRequestOptions";
    }
}
