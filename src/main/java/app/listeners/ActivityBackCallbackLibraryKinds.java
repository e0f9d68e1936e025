package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Camera2's request-complete listener setup, which the release build had merged into
 * ActivityBackCallback. The served camera library holds its own; nothing in the app creates it, and
 * it reads library internals known only by their release names, so this file stays out of the
 * build.
 */
final class ActivityBackCallbackLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    ActivityBackCallbackLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        y.j.a_2 listener = (y.j.a_2) this.target;
        listener.b = completer;
        return "RequestCompleteListener[" + listener + "]";
    }
}
