package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Camera2's AE pre-capture completer, which the release build had merged into MultiActionHandler.
 * The served camera library holds its own; nothing in the app creates it, and it reads library
 * internals known only by their release names, so this file stays out of the build.
 */
final class MultiActionHandlerLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    MultiActionHandlerLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        u.d0_2.a_2 capture = (u.d0_2.a_2) this.target;
        capture.a.h.e(completer);
        // Completion is registered with the completer before the flag is set. The returned string
        // is only a label.
        capture.b.b = true;
        return "AePreCapture";
    }
}
