package app.listeners;

import app.state.StateHolder;

/**
 * A kind of DeferredRunnable that nothing in this version of the app creates: it names app.state.StateHolder, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class DeferredRunnableOtherKinds {
    public final Object target;

    DeferredRunnableOtherKinds(Object target) {
        this.target = target;
    }

    public final void run(int type) {
        switch (type) {
            default:
                StateHolder recyclerView10 = (StateHolder) target;
                // create() runs only when there is no current value, so repeated runs do not
                // recreate an existing one.
                if (recyclerView10.getCurrent() != null) {
                    recyclerView10.getCurrent().getClass();
                } else {
                    recyclerView10.create();
                }
                break;
        }
    }
}
