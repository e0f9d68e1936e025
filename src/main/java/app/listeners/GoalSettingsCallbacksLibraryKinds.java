package app.listeners;

import app.concurrent.FutureSupport;
import futures.ResultFuture;

/**
 * A settable future's completer hook that the release build had merged into GoalSettingsCallbacks.
 * The served concurrent-futures library holds its own; nothing in the app creates this one, and it
 * reads library internals known only by their release names, so this file stays out of the build.
 */
final class GoalSettingsCallbacksLibraryKinds implements FutureSupport.Resolver {
    public final Object target;

    GoalSettingsCallbacksLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(FutureSupport.Completer completer) {
        ResultFuture.Sync sync = (ResultFuture.Sync) this.target;
        // The completer is stored on the sync. The returned string is only a label built from its
        // hash code.
        sync.completer = completer;
        return "SettableFuture hashCode: " + sync.hashCode();
    }
}
