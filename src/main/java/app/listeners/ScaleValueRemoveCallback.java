package app.listeners;

import app.callback.Refreshable;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditScaleActivity;
import tasks.CancelSource;
import tasks.CancelToken;
import tasks.ManagedTask;
import tasks.PendingTask;
import tasks.TaskSource;
import tasks.TaskStep;
import tasks.TaskUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves two roles. The three constructor objects are read as activity, scale and value in
 * refresh, and as task source, flag and cancel token in onComplete.
 */
public final class ScaleValueRemoveCallback implements Refreshable, TaskStep {
    public final Object target;
    public final Object values;
    public final Object value;

    public ScaleValueRemoveCallback(Object delegate, Object target, Object values) {
        this.target = delegate;
        this.values = target;
        this.value = values;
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

    @Override
    public void refresh() {
        EditScaleActivity activity = (EditScaleActivity) this.target;
        TextScaleWithValues values = (TextScaleWithValues) this.values;
        TextScaleValue value = (TextScaleValue) this.value;

        int typeText = EditScaleActivity.TYPE_TEXT;
        activity.getClass();

        // The entity is replaced by the result of withValueRemoved.
        activity.setEntity(values.withValueRemoved(value));
    }
}
