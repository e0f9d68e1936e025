package app.listeners;

/*
 * Role moved out of WeightPickerCallbacks: the camera library's void-future transform (R8 merged it
 * into the class). Nothing in the app creates a WeightPickerCallbacks for it, and
 * completion.CompleterRunnable, concurrency.ListenableTask and executors.ExecutorProvider are not in
 * the app. Kept verbatim; this file is not built.
 */

import completion.CompleterRunnable;
import concurrency.ListenableTask;
import executors.ExecutorProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class WeightPickerCallbacksOtherKinds implements CallbackToFutureAdapter.Resolver {

    public final Object owner;

    public WeightPickerCallbacksOtherKinds(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object attach(CallbackToFutureAdapter.Completer completer) {
        ListenableTask targetFuture = (ListenableTask) owner;
        // With the direct executor, the completer runs on whichever thread completes targetFuture.
        targetFuture.addListener(new CompleterRunnable(0, completer), ExecutorProvider.directExecutor());
        return "transformVoidFuture [" + targetFuture + "]";
    }
}
