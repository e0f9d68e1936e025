/*
 * Adds up the loaded day entries for a tag frequency request in SumValuesTask on the thread pool.
 * The task's result goes straight to the stored listener.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;

public final class TagTrendRangeCallback implements ResultListener {
    public final TagFrequencyLoader.TagFrequencyRequest request;
    public final ResultListener callback;

    public TagTrendRangeCallback(TagFrequencyLoader.TagFrequencyRequest request, ResultListener resultListener) {
        this.request = request;
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        BackgroundTasks.executeAsyncOn(new SumValuesTask(list, request), callback,
                AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
