/*
 * With the tag group loaded, fetches the group's day entries and passes them to
 * TagGroupResultHandler2, together with the group and this callback, which holds the earlier tag
 * entries.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;

public final class TagGroupStatisticsCallback implements ResultListener {
    public final TagGroupDateRangeListener.TagGroupRangeTask parentTask;
    public final List           dateRange;

    public TagGroupStatisticsCallback(TagGroupDateRangeListener.TagGroupRangeTask task, List list) {
        this.parentTask = task;
        this.dateRange = list;
    }

    @Override
    public final void onResult(Object o) {
        TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) o;
        // The range is widened by one day at each end: days 10 to 16 become 9 to 17.
        RequestHandler.dataRequests().loadDayEntriesInRange(this.parentTask.range.getFrom().minusDays(1L), this.parentTask.range.getTo().plusDays(1L), tagGroupWithTags.getTagGroup(), new TagGroupResultHandler2(this, tagGroupWithTags));
    }
}
