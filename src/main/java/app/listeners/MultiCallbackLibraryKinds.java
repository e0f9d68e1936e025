package app.listeners;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The camera library's screen-flash start step that the release build had merged into
 * MultiCallback. The served camera library holds its own; nothing in the app creates this one, and
 * it reads camera internals known only by their release names, so this file stays out of the
 * build.
 */
final class MultiCallbackLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object owner;
    public final Object value;

    MultiCallbackLibraryKinds(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        u.d0_2.g_2 task = (u.d0_2.g_2) owner;
        final AtomicReference atomicReference = (AtomicReference) value;
        CameraXExecutors.mainThreadExecutor().execute(new u.i0_2(task, atomicReference, completer));
        // The task is only queued, not run here; the method returns at once with a fixed string.
        return "OnScreenFlashStart";
    }
}
