package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.CameraAvailability;
import app.runnables.IndexedRunnable;

/**
 * CameraX's camera-availability fetch, which the release build had merged into
 * DispatchingCallback. The served camera library holds its own; nothing in the app creates it, and
 * it names CameraAvailability and IndexedRunnable, which exist nowhere in the tree, so this file
 * stays out of the build.
 */
final class DispatchingCallbackLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    DispatchingCallbackLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraAvailability target = (CameraAvailability) this.target;
        target.executor.execute(new IndexedRunnable(2, target, completer));
        // The completer is passed to a task on the camera executor. The returned string only
        // labels the pending future.
        return "FetchData for CameraAvailability";
    }
}
