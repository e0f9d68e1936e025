/*
 * Links a future's outcome to a completer. Success and ordinary failures complete the completer
 * with null, while a cancelled surface request cancels the stored future instead. Each branch
 * throws IllegalStateException if its call had no effect, such as a completer that was already
 * set.
 */
package app.callbacks2;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.SurfaceRequest;

public final class CompleterCallback implements FutureCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;

    public CompleterCallback(CallbackToFutureAdapter.Completer completer, ListenableFuture future) {
        this.completer = completer;
        this.future = future;
    }

    @Override // FutureCallback
    public final void onFailure(Throwable th) {
        if (th instanceof SurfaceRequest.RequestCancelledException) {
            // cancel(false) does not interrupt work that is already running.
            Preconditions.checkState(this.future.cancel(false), null);
            return;
        }
        Preconditions.checkState(this.completer.set(null), null);
    }

    @Override // FutureCallback
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Preconditions.checkState(this.completer.set(null), null);
    }
}
