package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.processing.SurfaceOutputImpl;

/**
 * The camera library's surface-output close hook that the release build had merged into
 * FormActionCallback. The served camera library holds its own; nothing in the app creates this
 * one, and it reads SurfaceOutputImpl, which the served camera-core keeps package-private, so this
 * file stays out of the build.
 */
final class FormActionCallbackLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object app;

    FormActionCallbackLibraryKinds(Object app) {
        this.app = app;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        SurfaceOutputImpl surfaceOutput = (SurfaceOutputImpl) this.app;
        // The completer is handed to the surface output; this method never completes it itself.
        surfaceOutput.mCloseFutureCompleter = completer;
        return "SurfaceOutputImpl close future complete";
    }
}
