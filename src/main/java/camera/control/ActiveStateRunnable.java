/*
 * Applies a requested active flag to a shared CameraControlState. Turning the control on submits
 * any options update that was deferred while it was inactive. Turning it off fails the stored
 * completer with a cancellation.
 */
package camera.control;

import androidx.camera.core.CameraControl;

import camera.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.utils.futures.FutureChain;
import app.listeners.GoalSettingsCallbacks2;

public final class ActiveStateRunnable implements Runnable {

    public final CameraControlState control;
    public final boolean active;

    public ActiveStateRunnable(CameraControlState control, boolean active) {
        this.control = control;
        this.active = active;
    }

    @Override
    public final void run() {
        CameraControlState cameraControlState = this.control;

        boolean currentActive = cameraControlState.active;
        boolean activeRequest = this.active;

        // A repeated request with the same value does nothing, so nothing is submitted or
        // cancelled twice.
        if (currentActive == activeRequest) {
            return;
        }

        // Recorded first, because the options-update tasks read this flag to decide whether to
        // submit at once or defer.
        cameraControlState.active = activeRequest;

        if (activeRequest) {
            // Options changed while inactive are applied now.
            if (cameraControlState.updatePending) {
                CameraController cameraControl = cameraControlState.cameraControl;
                // CompletionRunnable kind 0 runs on the state's executor once the update finishes,
                // and resolves whatever completer is stored then.
                FutureChain.from(CallbackToFutureAdapter.getFuture(new GoalSettingsCallbacks2(cameraControl))).addListener(new CompletionRunnable(0, cameraControlState), cameraControlState.executor);
                // Cleared so a later activation does not submit the same options again.
                cameraControlState.updatePending = false;
            }
        } else {
            CameraControl.OperationCanceledException exception =
                    new CameraControl.OperationCanceledException("The camera control has became inactive.");
            CallbackToFutureAdapter.Completer<Void> completer = cameraControlState.completer;
            // Clearing it means the completion listener of any earlier update later finds null and
            // does nothing.
            if (completer != null) {
                completer.setException(exception);
                cameraControlState.completer = null;
            }
        }
    }
}
