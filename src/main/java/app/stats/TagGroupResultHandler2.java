/*
 * Takes the list loaded for a tag group, builds the comparison tags and the date range for the
 * requested day type, and runs TagCorrelation in the background, reporting through the request's
 * result listener.
 */
package app.stats;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.RelativeDay;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupResultHandler2 implements ResultListener {

    public final TagGroupStatisticsCallback owner;
    public final TagGroupWithTags tagGroup;

    public TagGroupResultHandler2(TagGroupStatisticsCallback tagListHandler, TagGroupWithTags tagGroupWithTags) {
        owner = tagListHandler;
        tagGroup = tagGroupWithTags;
    }

    @Override
    public void onResult(Object obj) {
        List list = (List) obj;

        // The active tags are copied before the requested tag is removed, so the group's own list
        // is left unchanged.
        ArrayList copy = new ArrayList<>(tagGroup.getActiveTags());
        copy.remove(owner.parentTask.listener.requestParams.tag);

        DateRange range = owner.parentTask.range;
        TagGroupDateRangeListener listener = owner.parentTask.listener;
        RelativeDay dayType = listener.requestParams.mode;
        // SAME_DAY keeps the range, DAY_BEFORE takes minusDays(1) of it and DAY_AFTER takes
        // plusDays(1); any other mode only logs and keeps the range.
        if (!RelativeDay.SAME_DAY.equals(dayType)) {
            RelativeDay dayType1 = listener.requestParams.mode;
            if (RelativeDay.DAY_BEFORE.equals(dayType1)) {
                range = range.minusDays(1);
            } else {
                RelativeDay dayType2 = listener.requestParams.mode;
                if (RelativeDay.DAY_AFTER.equals(dayType2)) {
                    range = range.plusDays(1);
                } else {
                    com.google.gson.internal.ErrorLogger.log("Unknown day type. Should not happen!");
                }
            }
        }
        DateRange range2 = range;

        TagFoodsLoader.TagFoodsParams params = listener.requestParams;
        // The correlation gets both the owner's dateRange and the range adjusted for the day type.
        TagCorrelation correlation = new TagCorrelation(this, params, copy, owner.dateRange, list, range2);
        StatsRequestCallback resultListener = listener.resultListener;
        BackgroundTasks.executeAsync(correlation, new SwitchCallback(0, resultListener));
    }

}
