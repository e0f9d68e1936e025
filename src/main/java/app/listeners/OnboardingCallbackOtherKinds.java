package app.listeners;

/*
 * Role moved out of OnboardingCallback: the camera library's torch request (R8 merged it into the
 * class); nothing in the app creates an OnboardingCallback for it and app.camera is not in the app.
 * Kept verbatim; this file is not built.
 */

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.camera.CameraControl;

public final class OnboardingCallbackOtherKinds implements CallbackToFutureAdapter.Resolver {

// --- final fields ---
  public final Object target;

    public OnboardingCallbackOtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraControl.TorchRequest target = (CameraControl.TorchRequest) this.target;
        target.control.torchHandler.enable(completer, 2);
        // The completer is handed to the torch handler. The returned string only labels the
        // pending future.
        return "TorchOn";
    }
}
