/*
 * Loads the day entries for the request's tag group item over the first range whenever the range
 * changes. It then loads the TagGroupWithTags entity for the request's tag group id and passes it
 * to a ScaleTagGroupCallback, together with the loaded entries. The second range is never used.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class TagGroupTrendLoader implements BaseReportLoader.RangeCallback {

    public final TagGroupStatsLoader loader;
    public final StatsRequestCallback callback;
    public final TagGroupStatsLoader.DetailRequest request;

    public TagGroupTrendLoader(TagGroupStatsLoader loader, TagGroupStatsLoader.DetailRequest request, StatsRequestCallback callback) {
        this.loader = loader;
        this.request = request;
        this.callback = callback;
    }

    @Override 
    public void onRangeChanged(DateRange range, DateRange range2) {
        RequestHandler.dataRequests().loadDayEntriesInRange(range.getFrom(), range.getTo(), this.request.tagGroupItem, new ResultListener() {
            @Override 
            public final void onResult(Object obj) {
                RequestHandler.dataRequests().loadEntity(TagGroupWithTags.class, request.tagGroup.getId(), new ScaleTagGroupCallback(TagGroupTrendLoader.this, (List) obj));
            }
        });
    }
}
