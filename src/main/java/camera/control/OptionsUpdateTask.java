/*
 * Installs a new completer for an options update on a CameraControlState, and submits the update
 * straight away when the control is active. The previous completer, if any, fails with a
 * cancellation. An inactive control keeps the update pending for ActiveStateRunnable to submit on
 * activation.
 */
package camera.control;

import androidx.camera.core.CameraControl;

import camera.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.utils.futures.FutureChain;
import app.listeners.GoalSettingsCallbacks2;

public final class OptionsUpdateTask implements Runnable {

    public final CameraControlState control;
    public final CallbackToFutureAdapter.Completer completer;

    public OptionsUpdateTask(CameraControlState control, CallbackToFutureAdapter.Completer completer) {
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        CameraControlState cameraControlState = this.control;
        // Set before the active check, and cleared below only if the update is submitted now.
        cameraControlState.updatePending = true;

        CameraControl.OperationCanceledException exception =
                new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
        CallbackToFutureAdapter.Completer<Void> completer = cameraControlState.completer;
        if (completer != null) {
            completer.setException(exception);
            cameraControlState.completer = null;
        }

        // Held until CompletionRunnable kind 0 resolves it, or until a newer update or a
        // deactivation cancels it.
        cameraControlState.completer = this.completer;

        if (cameraControlState.active) {
            CameraController cameraControl = cameraControlState.cameraControl;
            FutureChain.from(CallbackToFutureAdapter.getFuture(new GoalSettingsCallbacks2(cameraControl))).addListener(
                    new CompletionRunnable(0, cameraControlState), cameraControlState.executor
            );
            cameraControlState.updatePending = false;
        }
    }
}
