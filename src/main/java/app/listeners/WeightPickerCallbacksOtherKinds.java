package app.listeners;

/*
 * Role moved out of WeightPickerCallbacks: the camera library's void-future transform (R8 merged it
 * into the class). Nothing in the app creates a WeightPickerCallbacks for it, and
 * completion.CompleterRunnable, concurrency.ListenableTask and executors.ExecutorProvider are not in
 * the app. Kept verbatim; this file is not built.
 */

import completion.CompleterRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class WeightPickerCallbacksOtherKinds implements CallbackToFutureAdapter.Resolver {

    public final Object owner;

    public WeightPickerCallbacksOtherKinds(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ListenableFuture targetFuture = (ListenableFuture) owner;
        // With the direct executor, the completer runs on whichever thread completes targetFuture.
        targetFuture.addListener(new CompleterRunnable(0, completer), CameraXExecutors.directExecutor());
        return "transformVoidFuture [" + targetFuture + "]";
    }
}
