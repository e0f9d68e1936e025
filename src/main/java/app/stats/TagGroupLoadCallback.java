package app.stats;

import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

/**
 * Loads the group's day entries in the first range, then the group with its tags, then the trend.
 */
public final class TagGroupLoadCallback implements BaseReportLoader.RangeCallback {
    public final TagGroupsStats.TagGroupsQuery query;
    public final StatsRequestCallback callback;

    public TagGroupLoadCallback(TagGroupsStats tagGroupsStats, TagGroupsStats.TagGroupsQuery query, StatsRequestCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
        RequestHandler.dataRequests().loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), this.query.group, new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                List entries = (List) obj;
                // Here `this` is the anonymous listener, which becomes the parent of
                // TagGroupCallback2.
                RequestHandler.dataRequests().loadEntity(TagGroupWithTags.class, TagGroupLoadCallback.this.query.group.getId(), new TagGroupCallback2(this, entries));
            }
        });
    }
}
