/*
 * When the report range changes, requests the first entry date and passes both ranges, the tag
 * group and the result callback to a TagGroupHandler. That handler receives the first entry date.
 */
package app.stats;

import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupRangeCallback implements BaseReportLoader.RangeCallback
{
    public final TagGroupWeeklyLoader owner;

    public final TagGroupWithTags tagGroupWithTags;

    public final StatsRequestCallback callback;

    @Override
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2)
    {
        // The handler receives the owner, the first range, the bare tag group, the second range
        // and the full group with its tags, in that order, so any change to this call must keep
        // that order.
        RequestHandler.dataRequests().loadFirstEntryDate(
                new TagGroupHandler(this.owner, dateRange, tagGroupWithTags.getTagGroup(), dateRange2, this.tagGroupWithTags,
                        this.callback)
        );
    }

    public TagGroupRangeCallback(TagGroupWeeklyLoader tagGroupWeeklyLoader, TagGroupWithTags tagGroupWithTags,
                          StatsRequestCallback statsRequestCallback)
    {
        this.owner = tagGroupWeeklyLoader;
        this.tagGroupWithTags = tagGroupWithTags;
        this.callback = statsRequestCallback;
    }
}
