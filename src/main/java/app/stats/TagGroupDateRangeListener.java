/*
 * Loads tag-group statistics in three steps. First come the day entries for the request's tag in
 * the range, then the TagGroupWithTags entity for the group, then, in TagGroupStatisticsCallback,
 * the group's entries over a wider range. TagGroupRangeTask carries the range and a link back to
 * this listener.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class TagGroupDateRangeListener implements BaseReportLoader.RangeCallback {
    public final TagFoodsLoader.TagFoodsParams requestParams;
    public final StatsRequestCallback resultListener;

    public TagGroupDateRangeListener(TagFoodsLoader recommendedTagsLoader, TagFoodsLoader.TagFoodsParams params, StatsRequestCallback callback) {
        this.requestParams = params;
        this.resultListener = callback;
    }

    @Override
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
        // Only the first range is used.
        RequestHandler.dataRequests().loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), this.requestParams.tag, new TagGroupRangeTask(dateRange));
    }

    // Loads the tag group once the values of the range are known
    public final class TagGroupRangeTask implements ResultListener {
        public final DateRange range;
        /**
         * Lets later callbacks reach the outer listener through the task.
         */
        public final TagGroupDateRangeListener listener = TagGroupDateRangeListener.this;

        TagGroupRangeTask(DateRange range) {
            this.range = range;
        }

        @Override
        public final void onResult(Object o) {
            List list = (List) o;
            // The tag entries are kept by TagGroupStatisticsCallback for the next step.
            RequestHandler.dataRequests().loadEntity(TagGroupWithTags.class, TagGroupDateRangeListener.this.requestParams.group.getId(), new TagGroupStatisticsCallback(this, list));
        }
    }
}
