/*
 * On each range change, first loads the day entries of the range for the request's tag group. Only
 * once they arrive is the group with its tags loaded, so both results reach TagGroupLoadedCallback
 * together.
 */
package app.stats;

import app.core2.StatsRequestCallback;

import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;

public final class TagGroupStatsCallback2 implements BaseReportLoader.RangeCallback {
    public final TagStatsProvider.TagListParams params;
    public final StatsRequestCallback listener;

    public TagGroupStatsCallback2(TagStatsProvider provider, TagStatsProvider.TagListParams params, StatsRequestCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * previousRange is not used; only the current range is loaded.
     */
    @Override
    public final void onRangeChanged(DateRange range, DateRange previousRange) {
        RequestHandler.dataRequests().loadDayEntriesInRange(range.getFrom(), range.getTo(), params.tagGroup, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                List list = (List) o;
                // The tag group is reloaded by id and the day entries are passed along.
                RequestHandler.dataRequests().loadEntity(TagGroupWithTags.class, params.tagGroup.getId(), new TagGroupLoadedCallback(TagGroupStatsCallback2.this, list));
            }
        });
    }
}
