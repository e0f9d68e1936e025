package app.listeners;

/**
 * An androidx internal callback that the release build had merged into MiscCallbacks. The served
 * androidx libraries hold their own; nothing in the app creates this one, and it reads library
 * internals known only by their release names, so this file stays out of the build.
 */
final class MiscCallbacksLibraryKinds implements w7.e_2.f_2 {
    @Override
    public void b(w7.e_2.e_3 handler, w7.e_2 owner, boolean z) {
        handler.d(owner);
    }
}
