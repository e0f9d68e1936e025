package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.TagGroupWithTags;

/**
 * Receives the loaded tag group and starts its trend calculation on the thread pool.
 */
public final class TagGroupCallback2 implements ResultListener {
    public final ResultListener parent;
    public final List dayEntries;

    public TagGroupCallback2(ResultListener parent, List dayEntries) {
        this.parent = parent;
        this.dayEntries = dayEntries;
    }

    @Override
    public final void onResult(Object obj) {
        TagGroupWithTags tagGroup = (TagGroupWithTags) obj;
        TagGroupsStats.TagGroupsRequest request = new TagGroupsStats.TagGroupsRequest();
        // The day entries go into the request's tagIds field.
        request.tagIds = this.dayEntries;
        request.tagGroup = tagGroup;
        BackgroundTasks.executeAsyncOn(request, new TagGroupTrendCallback3(this), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
