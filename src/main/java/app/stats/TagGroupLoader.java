/*
 * Gathers day entries for a tag group over a range and then builds the result. Entries for the
 * main range are loaded first. Inside their listener, a compare range triggers a second load whose
 * entries go to TagGroupResultHandler with the first list. Without one, the tag group entity is
 * loaded and passed to TagGroupCallback with the first list and an empty compare list.
 */
package app.stats;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagWithTwoQuantities;

public final class TagGroupLoader implements BaseReportLoader.RangeCallback {
    public final StatsRequestCallback callback;
    public final JunkFoodGoalProvider.JunkFoodGoalRequest request;

    public TagGroupLoader(JunkFoodGoalProvider junkFoodGoalProvider, JunkFoodGoalProvider.JunkFoodGoalRequest junkFoodGoalRequest, StatsRequestCallback statsRequestCallback) {
        this.request = junkFoodGoalRequest;
        this.callback = statsRequestCallback;
    }

    @Override // app.stats.BaseReportLoader.RangeCallback
    public final void onRangeChanged(DateRange dateRange, final DateRange compareRange) {
        RequestHandler.dataRequests().loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), this.request.group, new ResultListener() {
            @Override // app.callback.ResultListener
            public final void onResult(Object obj) {
                List list = (List) obj;
                JunkFoodGoalProvider.JunkFoodGoalRequest junkFoodGoalRequest = TagGroupLoader.this.request;
                DateRange previousRange = compareRange;
                // A null compare range skips the second load instead of failing.
                if (previousRange != null) {
                    RequestHandler.dataRequests().loadDayEntriesInRange(previousRange.getFrom(), compareRange.getTo(), junkFoodGoalRequest.group, new TagGroupResultHandler(TagGroupLoader.this, list));
                    return;
                }
                TagGroupLoader tagGroupLoader = TagGroupLoader.this;
                JunkFoodGoalProvider.JunkFoodGoalRequest groupRequest = tagGroupLoader.request;
                List emptyList = Collections.EMPTY_LIST;
                StatsRequestCallback statsRequestCallback = tagGroupLoader.callback;
                Comparator<TagWithTwoQuantities> comparator = JunkFoodGoalProvider.ascendingComparator;
                // TagGroupCallback receives the request, the main entries, an empty list in place
                // of compare entries and the original callback.
                RequestHandler.dataRequests().loadEntity(TagGroupWithTags.class, groupRequest.group.getId(), new TagGroupCallback(groupRequest, list, emptyList, statsRequestCallback));
            }
        });
    }
}
