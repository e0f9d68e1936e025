/*
 * Takes the default tags data and combines it with the stored values list in CombinedTotalsTask on
 * the thread pool. The task's result goes as a success to the stats callback of the owning
 * TagGroupEntriesCallback.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.util2.BackgroundTasks;
import app.stats.TagGroupStats.DefaultTagsData;

public final class TagGroupTrendCallback2 implements ResultListener {
    public final TagGroupTrendLoader2 loader;
    public final List values;

    public TagGroupTrendCallback2(TagGroupTrendLoader2 tagGroupTrendLoader2, List list) {
        this.loader = tagGroupTrendLoader2;
        this.values = list;
    }

    @Override
    public final void onResult(Object obj) {
        DefaultTagsData defaultTagsData = (DefaultTagsData) obj;
        CombinedTotalsTask task = new CombinedTotalsTask(this, defaultTagsData);
        // The callback is fetched before the task starts, and the lambda keeps it for when the
        // task finishes.
        StatsRequestCallback callback = this.loader.entriesCallback.callback;
        BackgroundTasks.executeAsyncOn(task, result -> callback.onSuccess(result), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
