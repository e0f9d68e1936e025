package app.listeners;

import androidx.transition.Transition;

/**
 * An androidx internal callback that the release build had merged into MiscCallbacks. The served
 * androidx libraries hold their own; nothing in the app creates this one, and it reads library
 * internals kept private by the served library, so this file stays out of the build.
 */
final class MiscCallbacksLibraryKinds implements Transition.TransitionNotification {
    @Override
    public void notifyListener(Transition.TransitionListener handler, Transition owner, boolean z) {
        handler.d(owner);
    }
}
