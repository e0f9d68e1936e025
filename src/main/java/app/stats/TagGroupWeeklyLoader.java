/*
 * Loads a tag group's statistics for the LAST_SEVEN_DAYS period and the request's date. load
 * passes these and the tag group to loadRange, with a TagGroupRangeCallback holding this loader,
 * the tag group with tags and the caller's callback. createState returns buildDefaultTags for the
 * same tag group.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupWeeklyLoader extends TagGroupStats {
    @Override
    public void load(StatsRequest request, StatsRequestCallback requestCallback) {
        TagGroupWeeklyRequest tagWeeklyRequest = (TagGroupWeeklyRequest) request;
        TagGroupWithTags tagGroupWithTags = tagWeeklyRequest.tagGroupWithTags;

        loadRange(StatsPeriod.LAST_SEVEN_DAYS, tagWeeklyRequest.date, tagGroupWithTags.getTagGroup(),
                new TagGroupRangeCallback(this, tagGroupWithTags, requestCallback));
    }

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        TagGroupWeeklyRequest tagWeeklyRequest = (TagGroupWeeklyRequest) request;
        TagGroupWithTags tagGroupWithTags = tagWeeklyRequest.tagGroupWithTags;

        return buildDefaultTags(context, tagGroupWithTags);
    }

    public static final class TagGroupWeeklyRequest extends StatsRequest {
        public TagGroupWithTags tagGroupWithTags;
        public LocalDate date;

        /**
         * The constructor leaves tagGroupWithTags and date unset. load and createState both
         * dereference tagGroupWithTags, so it must be assigned first.
         */
        public TagGroupWeeklyRequest(StatsDetailType statsDetailType, Object[] params) {
            super(statsDetailType, params);
        }
    }

}
