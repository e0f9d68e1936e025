package ui;

import android.hardware.camera2.CameraDevice;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.SessionConfig;
import camera.CallbackCombiner;
import camera.ConfigAndCloseCallback;
import camera.CameraController;
import cameramanager.CameraOpener;
import app.callbacks2.CameraExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.ArrayList;

/**
 * CameraX's Camera2 configure-and-close step (opening the camera to attach a session config and
 * close it again), which the release build had merged into ui.CallbackAdapter. It reads
 * Camera2CameraImpl internals that the served camera-camera2 no longer holds and nothing in the
 * app creates it, so this file stays out of the build.
 */
final class CallbackAdapterCameraPart implements CallbackToFutureAdapter.Resolver {
    /** The camera whose session is configured and closed. */
    public final Object target;

    CallbackAdapterCameraPart(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraController drinkPresenter = (CameraController) target;
        try {
            SessionConfig config = drinkPresenter.attachState.getActiveBuilder().build();
            // Callback order is the config's own callbacks, then the state holder's, then the one
            // that completes the future.
            ArrayList callbacks = new ArrayList<>(config.getDeviceStateCallbacks());
            callbacks.add(drinkPresenter.stateHolder.stateCallback);
            callbacks.add(new ConfigAndCloseCallback(drinkPresenter, completer));

            CameraOpener cameraOpener = drinkPresenter.cameraOpener;
            String cameraId = drinkPresenter.cameraInfo.cameraId;
            CameraExecutor executor = drinkPresenter.executor;
            CameraDevice.StateCallback stateCallback = CallbackCombiner.combine(callbacks);
            cameraOpener.impl.openCamera(cameraId, executor, stateCallback);
        } catch(CameraAccessExceptionCompat | RuntimeException e) {
            drinkPresenter.debugLog("Unable to open camera for configAndClose: " + e.getMessage());
            completer.setException(e);
        }
        // The same fixed string is returned whether or not the camera opened.
        return "configAndCloseTask";
    }
}
