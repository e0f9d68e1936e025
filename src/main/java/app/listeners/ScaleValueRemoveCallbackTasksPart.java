package app.listeners;

import tasks.CancelSource;
import com.google.android.gms.tasks.CancellationTokenSource;
import tasks.ManagedTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Play services Tasks' continuation that completes a task source from the first finished task and
 * cancels the other (the cancellable await of the tasks library), which the release build had
 * merged into ScaleValueRemoveCallback. The served play-services-tasks holds its own; it names
 * ManagedTask and CancelSource, which exist nowhere in the tree (the served library has them only
 * by their release names), and nothing in the app creates it, so this file stays out of the build.
 */
final class ScaleValueRemoveCallbackTasksPart implements Continuation {
    public final Object target;
    public final Object values;
    public final Object value;

    ScaleValueRemoveCallbackTasksPart(Object target, Object values, Object value) {
        this.target = target;
        this.values = values;
        this.value = value;
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskSource = (TaskCompletionSource) this.target;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.values;
        CancellationTokenSource cancelToken = (CancellationTokenSource) this.value;

        // A success copies the result and a failure copies the error. With neither, only a caller
        // that finds the flag already true completes the cancel task with null; the first such
        // caller just sets it.
        if (task.isSuccessful()) {
            taskSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskSource.trySetException(task.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            ((ManagedTask) ((CancelSource) cancelToken.source).task).completeWith(null);
        }
        // Always returns an already completed null task, whatever the outcome.
        return Tasks.forResult(null);
    }
}
