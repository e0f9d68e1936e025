package app.util2;

import app.compat.ActivityRunnable;
import app.concurrent.Outer;

/**
 * run as the release build had it, with a library's scheduled-task kind merged in beside
 * the cursor-to-end step: a task submitted once to the owner's executor. Nothing in the app
 * creates that kind, and it names app.concurrent.Outer, which exists nowhere in the tree, so
 * this file stays out of the build.
 */
final class SelectionRunnableLibraryKind {

    @Override
    public final void run() {
        // Type 0 needs an EditText target: it moves the cursor to the end, focuses, and opens the
        // keyboard. Any other type needs an Outer.Middle.Inner.
        switch (type) {
            // Type 0 stands in SelectionRunnable.run alone.
            default:
                Outer.Middle.Inner inner = (Outer.Middle.Inner) target;
                // Only a run that flips scheduled from false to true submits the task; runs while
                // it is already true do nothing.
                if (!inner.scheduled.getAndSet(true)) {
                    inner.middle.owner.executor.execute(new ActivityRunnable(4, inner));
                }
                break;
        }
    }
}
