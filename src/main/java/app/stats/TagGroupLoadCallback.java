/*
 * Reacts to a date range by loading the query entity's day entries for that range, then loading
 * the entity as a TagGroupWithTags. Both results go to TagGroupCallback2. The loads run in this
 * order because the second one starts inside the first one's listener.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class TagGroupLoadCallback implements BaseReportLoader.RangeCallback {
    public final MealTimeStats.MealTimeParams query;
    public final StatsRequestCallback callback;

    public TagGroupLoadCallback(MealTimeStats tagGroupsStats, MealTimeStats.MealTimeParams query, StatsRequestCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
        RequestHandler.dataRequests().loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), this.query.entity, new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                List entries = (List) obj;
                // The tag group is looked up by the id of the same query entity whose day entries
                // were just loaded.
                RequestHandler.dataRequests().loadEntity(TagGroupWithTags.class, TagGroupLoadCallback.this.query.entity.getId(), new TagGroupCallback2(TagGroupLoadCallback.this, entries));
            }
        });
    }
}
