/*
 * Loads a tag group's statistics over a date range. load asks the data requests for the group's
 * day entries between the range's from and to dates. It then continues in a
 * TagGroupEntriesCallback holding this loader, the request, the group and the caller's callback.
 * createState returns buildDefaultOverview for the request's tag group with tags.
 */
package app.stats;

import android.content.Context;

import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupRangeLoader2 extends TagGroupLoader2 {
    @Override
    public void load(StatsRequest request, StatsRequestCallback requestCallback) {
        TagGroupRangeRequest tagGroupOverviewRequest = (TagGroupRangeRequest) request;

        TagGroupWithTags tagGroupWithTags = tagGroupOverviewRequest.tagGroupWithTags;
        DateRange dateRange = tagGroupOverviewRequest.range;

        TagGroup tagGroup = tagGroupWithTags.getTagGroup();
        RequestHandler.dataRequests().loadDayEntriesInRange(
                dateRange.getFrom(), dateRange.getTo(), tagGroup,
                new TagGroupEntriesCallback(this, tagGroupOverviewRequest, tagGroup, requestCallback));
    }

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        TagGroupRangeRequest tagGroupOverviewRequest = (TagGroupRangeRequest) request;

        return buildDefaultOverview(context, tagGroupOverviewRequest.tagGroupWithTags);
    }

    public static final class TagGroupRangeRequest extends StatsRequest {
        public TagGroupWithTags tagGroupWithTags;
        public DateRange range;
        public DateRange comparisonRange;
        public SortType sortType;

        /**
         * The constructor only forwards to the base request, so tagGroupWithTags and range must be
         * assigned before load, which dereferences both.
         */
        public TagGroupRangeRequest(StatsDetailType statsDetailType, Object[] params) {
            super(statsDetailType, params);
        }

    }
}
