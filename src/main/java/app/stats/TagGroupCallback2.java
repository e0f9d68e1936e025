/*
 * The day entries loaded earlier and the tag group received here are set on a TagGroupCalculator.
 * TagGroupTrendCallback3, which holds this instance, receives its result.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.TagGroupWithTags;

/**
 * Receives the loaded tag group and starts its meal-time calculation on the thread pool.
 */
public final class TagGroupCallback2 implements ResultListener {
    public final TagGroupLoadCallback parent;
    public final List dayEntries;

    public TagGroupCallback2(TagGroupLoadCallback parent, List dayEntries) {
        this.parent = parent;
        this.dayEntries = dayEntries;
    }

    @Override
    public final void onResult(Object obj) {
        TagGroupWithTags tagGroup = (TagGroupWithTags) obj;
        MealTimeStats.TagGroupCalculator request = new MealTimeStats.TagGroupCalculator();
        request.entries = this.dayEntries;
        request.tagGroup = tagGroup;
        // The executor passed in is AsyncTask's shared thread pool, which can run tasks in
        // parallel.
        BackgroundTasks.executeAsyncOn(request, new TagGroupTrendCallback3(this), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
