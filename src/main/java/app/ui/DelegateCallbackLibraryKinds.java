package app.ui;

import androidx.camera.core.impl.DeferrableSurface;

import futures.FutureCallbacks;

/**
 * CameraX's surface-termination completer, which the release build had merged into
 * DelegateCallback. The served camera library holds its own; nothing in the app creates it, and it
 * reads library internals known only by their release names, so this file stays out of the build.
 */
final class DelegateCallbackLibraryKinds implements FutureCallbacks.Resolver {
    public final Object target;

    DelegateCallbackLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(FutureCallbacks.Completer completer) {
        DeferrableSurface s =(DeferrableSurface)target;
        // The completer is stored while holding the surface's lock object. The returned string
        // only labels the future.
        synchronized (s.a) {
            s.d = completer;
        }
        return "DeferrableSurface-termination(" + s + ")";
    }
}
