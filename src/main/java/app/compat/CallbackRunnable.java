/*
 * Two-way Runnable selected by kind, with param1 and param2 cast to the types that kind needs.
 * Kind 0 registers a BackCallbackObserver on an activity's lifecycle so the back dispatchers are
 * linked at ON_CREATE. Any other kind forwards onClosed for a capture session to the callback
 * wrapped by a StateCallbackExecutorWrapper.
 */
package app.compat;

import android.hardware.camera2.CameraCaptureSession;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

public final class CallbackRunnable implements Runnable {

    public final Object param1;

    public final Object param2;

    public final int kind;

    public CallbackRunnable(
            int kind,
            Object param1,
            Object param2) {

        this.param1 = param1;
        this.param2 = param2;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ComponentActivity baseActivity = (ComponentActivity) param1;
                OnBackPressedDispatcher backCallback = (OnBackPressedDispatcher) param2;
                int ignored = ComponentActivity.Z;
                // Lifecycle brings a new observer up to the current state, so if the activity is
                // already created, ON_CREATE is delivered during this call.
                baseActivity.getLifecycle().addObserver(new BackCallbackObserver(
                        backCallback,
                        baseActivity));
                return;
            default:
                ((CameraCaptureSessionCompat.StateCallbackExecutorWrapper) param1).wrappedCallback.onClosed((CameraCaptureSession) param2);
        }
    }
}
