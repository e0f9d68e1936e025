package app.listeners;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * The camera library's release and future-propagation steps, and the datatransport uploader's
 * initializer, that the release build had merged into GoalSettingsListener. The served libraries
 * hold their own; nothing in the app creates these, and they read camera internals known only by
 * their release names and WorkInitializer's fields, which the served transport-runtime keeps
 * private, so this file stays out of the build.
 */
final class GoalSettingsListenerLibraryKinds implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Object target;

    GoalSettingsListenerLibraryKinds(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 2 casts target to ListenableFuture. Any other kind casts it to u.y_2 and increments camera.S
        // once per call.
        switch (this.kind) {
            case 2:
                ListenableFuture future = (ListenableFuture) this.target;
                Futures.f(false, future, completer, CameraXExecutors.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            default:
                u.y_2 camera = (u.y_2) this.target;
                camera.H.execute(new ff.y_2(3, camera, completer));
                return "Release[request=" + camera.S.getAndIncrement() + "]";
        }
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        // Calls initializer.c.a with 1 for every context, then returns null.
        for (TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }
}
