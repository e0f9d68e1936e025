/*
 * Receives a list of entries and starts a FormStoreCallback on the AsyncTask thread pool through
 * BackgroundTasks. The callback gets those entries along with the stored scale trend request, and
 * the stored delegate is passed along as the listener for that run.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.listeners.FormStoreCallback;
import app.util2.BackgroundTasks;

public final class AsyncResultHandler implements ResultListener {
    public AsyncResultHandler(ScaleTrendCard.ScaleTrendRequest listTask, ResultListener delegate) {
        this.listTask = listTask;
        this.delegate = delegate;
    }

    public final ScaleTrendCard.ScaleTrendRequest listTask;
    public final ResultListener delegate;

    @Override
    public final void onResult(Object object) {
        // The result must be a List; any other type throws ClassCastException before anything is
        // scheduled.
        List entries = (List)object;
        BackgroundTasks.executeAsyncOn(new FormStoreCallback(entries, listTask), delegate, AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
