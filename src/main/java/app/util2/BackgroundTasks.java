/*
 * Runs work off the main thread with AsyncTask and delivers the outcome back on the main thread.
 * ResultTask loads a value and routes it to a success or error callback, while TaskBatch runs an
 * Action and then refreshes listeners. The static helpers build these tasks and default to
 * AsyncTask.SERIAL_EXECUTOR, which runs submitted tasks one at a time in submission order.
 */
package app.util2;

import android.os.AsyncTask;

import app.analytics.ErrorReporter;
import app.callback.Action;
import app.callback.Loader;
import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.callback.ResultListener;

import java.util.concurrent.Executor;

public final class BackgroundTasks {
    public static final class ResultTask<T> extends AsyncTask<Void, Void, T> {
        /**
         * Written on the worker thread in doInBackground and read in onPostExecute; AsyncTask
         * orders the two, so no extra locking is used.
         */
        public Exception error;
        public final Loader<T> task;
        public final ResultCallback<T, Exception> callbacks;

        public ResultTask(Loader<T> loader, ResultCallback<T, Exception> resultCallback) {
            this.task = loader;
            this.callbacks = resultCallback;
        }

        @Override
        public final T doInBackground(Void... voids) {
            try {
                return task.load();
            } catch (Exception e) {
                this.error = e;
                // A failed load yields null here; onPostExecute tells it apart from a genuine null
                // result by checking error.
                return null;
            }
        }

        @Override
        public final void onPostExecute(T object) {
            // Without callbacks the result is simply dropped.
            if (callbacks == null) {
                return;
            }
            Exception exc = this.error;
            if (exc != null) {
                this.callbacks.onError(exc);
            } else {
                this.callbacks.onSuccess(object);
            }
        }
    }

    public static final class TaskBatch extends AsyncTask {
        public Action task;
        public Refreshable[] listeners;

        @Override
        public final Object doInBackground(Object[] voidArr) {
            this.task.execute();
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            if (this.listeners == null) {
                return;
            }
            // Runs on the main thread after task finishes, so each refresh sees its effects;
            // listeners are refreshed in array order.
            for (Refreshable refreshable : this.listeners) {
                refreshable.refresh();
            }
        }
    }

    public static void executeTasks(Action task, Executor executor, Refreshable... refreshableArr) {
        TaskBatch batch = new TaskBatch();
        batch.task = task;
        batch.listeners = refreshableArr;
        batch.executeOnExecutor(executor, new Void[0]);
    }

    public static void executeTasksSerially(Action task, Refreshable... refreshableArr) {
        executeTasks(task, AsyncTask.SERIAL_EXECUTOR, refreshableArr);
    }

    public static <T> void executeAsync(Loader<T> loader, ResultListener<T> resultListener) {
        executeAsyncOn(loader, resultListener, AsyncTask.SERIAL_EXECUTOR);
    }

    public static <T> void executeAsyncOn(Loader<T> loader, ResultListener<T> listener, Executor executor) {
        // A null listener makes success a no-op; errors go only to ErrorReporter, and the listener
        // is never called for them.
        new ResultTask(loader, new ResultCallback() {
            @Override
            public final void onSuccess(Object object) {
                ResultListener resultListener = listener;
                if (resultListener != null) {
                    resultListener.onResult(object);
                }
            }

            @Override
            public final void onError(Object exception) {
                ErrorReporter.report((Exception) exception);
            }
        }).executeOnExecutor(executor, new Void[0]);
    }
}
