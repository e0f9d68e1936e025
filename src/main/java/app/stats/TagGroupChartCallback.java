package app.stats;

import android.os.AsyncTask;

import java.util.List;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.TagWithTrend;

/**
 * Last step of a tag group's tag list: given whether trends are wanted, it counts the tags of both
 * ranges off the main thread and reports the tags with their trends.
 */
public final class TagGroupChartCallback implements ResultListener<Boolean> {
    public final TrackableEntriesCallback parent;
    /** The day entries of the range before, compared against. */
    public final List groups;

    public TagGroupChartCallback(TrackableEntriesCallback parent, List groups) {
        this.parent = parent;
        this.groups = groups;
    }

    @Override
    public final void onResult(Boolean showChanges) {
        TagGroupHandler handler = (TagGroupHandler) parent.parent.payload;
        BackgroundTasks.executeAsyncOn(new TagGroupStatsTask(this, showChanges),
                tags -> handler.callback.onSuccess(new TagGroupStats.DefaultTagsData((List<TagWithTrend>) tags)),
                AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
