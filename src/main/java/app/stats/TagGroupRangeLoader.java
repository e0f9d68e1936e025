/*
 * Loads the tag group's day entries for the first range whenever the report range changes. Once
 * they arrive, it sends a TagFrequencyRequest for the request's tag group, period and date and
 * hands the loaded entries to a TagGroupTrendCallback for the next step. The second range is
 * ignored.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TagGroup;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class TagGroupRangeLoader implements BaseReportLoader.RangeCallback {

    public final OccurrenceWithinEntry tagGroup;
    public final TagGroupOverviewLoader.TagGroupOverviewRequest request;
    public final StatsRequestCallback callback;

    /**
     * The loader argument is not stored.
     */
    public TagGroupRangeLoader(TagGroupOverviewLoader loader, TagGroup tagGroup, TagGroupOverviewLoader.TagGroupOverviewRequest request, StatsRequestCallback callback) {
        this.tagGroup = tagGroup;
        this.request = request;
        this.callback = callback;
    }

    @Override 
    public void onRangeChanged(DateRange range, DateRange range2) {
        ResultListener listener = new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                List list = (List) obj;
                TagGroupOverviewLoader.TagGroupOverviewRequest overviewRequest = request;
                TagGroup selectedTagGroup = overviewRequest.tagGroupWithTags.getTagGroup();
                // The selected tag group fills both of the request's first two arguments.
                BaseReportLoader.statsService().sendRequest(new TagFrequencyLoader.TagFrequencyRequest(selectedTagGroup, selectedTagGroup, overviewRequest.period, overviewRequest.date), new TagGroupTrendCallback(TagGroupRangeLoader.this, list));
            }
        };
        RequestHandler.dataRequests().loadDayEntriesInRange(range.getFrom(), range.getTo(), tagGroup, listener);
    }
}
