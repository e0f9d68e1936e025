/*
 * Bridges a CameraX future callback to a CallbackToFutureAdapter completer. Success copies the
 * watched future's outcome into the completer, and failure completes it either with an exception
 * or with null.
 */
package app.callbacks2;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.tasks.CoroutineUtils;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;

public final class CompleterCallback2 implements FutureCallback {
    public final String debugTag;
    public final ListenableFuture future;
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterCallback2(ListenableFuture future, CallbackToFutureAdapter.Completer completer, String debugTag) {
        this.future = future;
        this.completer = completer;
        this.debugTag = debugTag;
    }

    @Override
    public final void onSuccess(Object result) {
        // propagate forwards future's own result, failure or cancellation to the completer; the
        // result passed in is not used.
        Futures.propagate(this.future, this.completer);
    }

    @Override
    public final void onFailure(Throwable error) {
        // A cancellation is wrapped in RequestCancelledException with a message that starts with
        // debugTag, e.g. "Preview cancelled.", and checkState gets setException's return value.
        // Any other failure completes with null.
        boolean cancelled = error instanceof CancellationException;
        CallbackToFutureAdapter.Completer completer = this.completer;
        if (cancelled) {
            CoroutineUtils.checkState(null, completer.setException(new SurfaceRequest.RequestCancelledException("" + this.debugTag + " cancelled.", error)));
            return;
        }
        completer.set(null);
    }
}
