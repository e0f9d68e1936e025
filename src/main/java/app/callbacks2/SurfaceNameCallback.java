/*
 * Resolver for CallbackToFutureAdapter that publishes the completer through a shared atomic
 * reference, so code outside the callback can finish the future. The returned label only names the
 * future; tag "preview" gives "preview-Surface".
 */
package app.callbacks2;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceNameCallback implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;
    public final String tag;

    public SurfaceNameCallback(AtomicReference atomicReference, String str) {
        this.completerRef = atomicReference;
        this.tag = str;
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completerRef.set(completer);
        return this.tag + "-Surface";
    }
}
