package app.listeners;

import tasks.PendingTask;
import app.tasks.TaskContinuation;
import app.tasks.TaskResults;

/**
 * A task continuation of a library's task chain that the release build had merged into
 * MultiActionListener. The served libraries hold their own; nothing in the app creates this one,
 * and it reads library internals known only by their release names, so this file stays out of the
 * build.
 */
final class MultiActionListenerLibraryKinds implements TaskContinuation {
    public final Object target;

    MultiActionListenerLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(PendingTask task) {
        ((Runnable) this.target).run();
        return TaskResults.success(null);
    }
}
