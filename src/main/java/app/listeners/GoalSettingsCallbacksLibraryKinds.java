package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.processing.SurfaceEdge;

/**
 * A settable future's completer hook that the release build had merged into GoalSettingsCallbacks.
 * The served camera-core holds its own; nothing in the app creates this one, and it reads
 * SurfaceEdge's SettableSurface, which the served camera-core keeps package-private, so this file
 * stays out of the build.
 */
final class GoalSettingsCallbacksLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    GoalSettingsCallbacksLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        SurfaceEdge.SettableSurface sync = (SurfaceEdge.SettableSurface) this.target;
        // The completer is stored on the sync. The returned string is only a label built from its
        // hash code.
        sync.mCompleter = completer;
        return "SettableFuture hashCode: " + sync.hashCode();
    }
}
