/*
 * Carries out one of two deferred jobs, chosen by kind. Kind 0 installs a new options-update
 * completer on a CameraControlState and cancels the one it replaces. It then submits the update at
 * once if the control is active, or leaves it pending until activation. Any other kind runs a
 * wrapped runnable, and reports an exception to the owning task before rethrowing it.
 */
package camera.control;

import androidx.camera.core.CameraControl;

import camera.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.utils.futures.FutureChain;
import app.listeners.GoalSettingsCallbacks2;
import work.TaskRunner;

public final class OptionsUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OptionsUpdateRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraControlState controlState = (CameraControlState) this.target;
                CallbackToFutureAdapter.Completer<Void> newCompleter = (CallbackToFutureAdapter.Completer<Void>) this.argument;

                // Marked pending first, so an inactive control applies the options on its next
                // activation.
                controlState.updatePending = true;

                CameraControl.OperationCanceledException exception =
                        new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // Only one caller waits at a time: the superseded caller's future fails with a
                // cancellation.
                CallbackToFutureAdapter.Completer<Void> oldCompleter = controlState.completer;
                if (oldCompleter != null) {
                    oldCompleter.setException(exception);
                    controlState.completer = null;
                }

                controlState.completer = newCompleter;

                // When inactive, the new completer stays stored and updatePending stays true until
                // ActiveStateRunnable activates the control or deactivation cancels it.
                if (controlState.active) {
                    CameraController cameraControl = controlState.cameraControl;
                    // CompletionRunnable kind 0 later resolves whatever completer is stored when
                    // the submitted update completes.
                    FutureChain.from(CallbackToFutureAdapter.getFuture(new GoalSettingsCallbacks2(cameraControl)))
                            .addListener(new CompletionRunnable(0, controlState), controlState.executor);
                    controlState.updatePending = false;
                }
                return;
            }
            default: {
                Runnable runnable = (Runnable) this.target;
                TaskRunner.Task taskOwner = (TaskRunner.Task) this.argument;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    taskOwner.outer.fail(e);
                    throw e;
                }
            }
        }
    }
}
