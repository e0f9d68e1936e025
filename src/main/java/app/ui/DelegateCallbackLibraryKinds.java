package app.ui;

import androidx.camera.core.impl.DeferrableSurface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * CameraX's surface-termination completer, which the release build had merged into
 * DelegateCallback. The served camera library holds its own; nothing in the app creates it, and it
 * reads DeferrableSurface's lock and termination completer, which the served camera-core keeps
 * private, so this file stays out of the build.
 */
final class DelegateCallbackLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    DelegateCallbackLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DeferrableSurface s =(DeferrableSurface)target;
        // The completer is stored while holding the surface's lock object. The returned string
        // only labels the future.
        synchronized (s.mLock) {
            s.mTerminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + s + ")";
    }
}
