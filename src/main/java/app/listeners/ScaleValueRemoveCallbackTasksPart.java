package app.listeners;

import tasks.CancelSource;
import tasks.CancelToken;
import tasks.ManagedTask;
import tasks.PendingTask;
import tasks.TaskSource;
import tasks.TaskStep;
import tasks.TaskUtils;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Play services Tasks' continuation that completes a task source from the first finished task and
 * cancels the other (the cancellable await of the tasks library), which the release build had
 * merged into ScaleValueRemoveCallback. The served play-services-tasks holds its own; it reads
 * its internals known only by their release names and nothing in the app creates it, so this file
 * stays out of the build.
 */
final class ScaleValueRemoveCallbackTasksPart implements TaskStep {
    public final Object target;
    public final Object values;
    public final Object value;

    ScaleValueRemoveCallbackTasksPart(Object target, Object values, Object value) {
        this.target = target;
        this.values = values;
        this.value = value;
    }

    @Override
    public Object onComplete(PendingTask task) {
        TaskSource taskSource = (TaskSource) this.target;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.values;
        CancelToken cancelToken = (CancelToken) this.value;

        // A success copies the result and a failure copies the error. With neither, only a caller
        // that finds the flag already true completes the cancel task with null; the first such
        // caller just sets it.
        if (task.succeeded()) {
            taskSource.setResult(task.result());
        } else if (task.error() != null) {
            taskSource.setError(task.error());
        } else if (atomicBoolean.getAndSet(true)) {
            ((ManagedTask) ((CancelSource) cancelToken.source).task).completeWith(null);
        }
        // Always returns an already completed null task, whatever the outcome.
        return TaskUtils.completed(null);
    }
}
