package app.listeners;

import app.core2.ItemCache;

/**
 * A kind of TaskRunnable that nothing in this version of the app creates: it names ItemCache, a cache of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class TaskRunnableOtherKinds {
    public final Object owner;

    TaskRunnableOtherKinds(Object owner) {
        this.owner = owner;
    }

    public final void run(int kind) {
        switch (kind) {
            default:
                ((ItemCache) this.owner).items.clear();
                return;
        }
    }
}
