/*
 * Loads overview stats for a tag group. load treats the group itself as the entity for the base
 * range rules, and TagGroupRangeLoader continues with the group, the request and the callback.
 * createState builds the default overview from the group with its tags.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupOverviewLoader extends TagGroupLoader2 {

    public static final class TagGroupOverviewRequest extends StatsRequest {
        public final TagGroupWithTags tagGroupWithTags;
        public final LocalDate date;
        public final StatsPeriod period;
        public final SortType sortType;

        public TagGroupOverviewRequest(TagGroupWithTags tagGroupWithTags, LocalDate date, StatsPeriod period, SortType sort) {
            // The base request receives the group's id rather than the group object, along with
            // the date, period and sort.
            super(StatsDetailType.STATS_OVERVIEW_TAG_GROUP, tagGroupWithTags.getId(), date, period, sort);
            this.tagGroupWithTags = tagGroupWithTags;
            this.date = date;
            this.period = period;
            this.sortType = sort;
        }
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        TagGroupOverviewRequest request = (TagGroupOverviewRequest) statsRequest;
        TagGroup tagGroup = request.tagGroupWithTags.getTagGroup();
        // Because the tag group is passed as the entity, an ALL_TIME range starts from the group's
        // first entry instead of the first entry overall.
        loadRange(request.period, request.date, tagGroup, new TagGroupRangeLoader(this, tagGroup, request, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        return TagGroupLoader2.buildDefaultOverview(context, ((TagGroupOverviewRequest) statsRequest).tagGroupWithTags);
    }
}
