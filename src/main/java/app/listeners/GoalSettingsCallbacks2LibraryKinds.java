package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.database.SyncModule;

/**
 * The camera library's session-config update step, and a completion hook of an unknown sync
 * module, that the release build had merged into GoalSettingsCallbacks2. The served camera library
 * holds its own; nothing in the app creates these, and they read library internals known only by
 * their release names, so this file stays out of the build.
 */
final class GoalSettingsCallbacks2LibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final Object target;

    GoalSettingsCallbacks2LibraryKinds(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onRefresh() {
        ((SyncModule.Callback) this.target).onComplete();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        u.q_2 controlImpl = (u.q_2) this.target;
        controlImpl.c.execute(new af.m_2(1, controlImpl, completer));
        return "updateSessionConfigAsync";
    }
}
