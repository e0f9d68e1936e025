/*
 * Loads tag group statistics for a date range and a comparison range. load first asks for the
 * first entry date and continues in TagGroupHandler with both ranges, the group and the callback.
 * createState builds default tags for the group.
 */
package app.stats;

import android.content.Context;

import app.core2.StatsRequestCallback;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupDetailLoader extends TagGroupStats {

    public static final class TagGroupParams extends StatsRequest {
        /**
         * The constructor does not set these three fields, so they must be assigned before load or
         * createState reads them.
         */
        public TagGroupWithTags tagGroupWithTags;
        public DateRange dateRange;
        public DateRange compareRange;

        public TagGroupParams(StatsDetailType type, Object[] params) {
            super(type, params);
        }
    }

    @Override
    public final void load(StatsRequest params, StatsRequestCallback callback) {
        TagGroupParams tagGroupParams = (TagGroupParams) params;
        DateRange dateRange = tagGroupParams.dateRange;
        DateRange dateRangeCompare = tagGroupParams.compareRange;
        TagGroupWithTags tagGroupWithTags = tagGroupParams.tagGroupWithTags;
        TagGroup tagGroup = tagGroupWithTags.getTagGroup();
        RequestHandler.dataRequests().loadFirstEntryDate(new TagGroupHandler(this, dateRange, tagGroup, dateRangeCompare, tagGroupWithTags, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest params) {
        return TagGroupStats.buildDefaultTags(context, ((TagGroupParams) params).tagGroupWithTags);
    }
}
