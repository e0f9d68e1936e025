/*
 * Runs the second step after TagGroupRangeLoader. Once the tag frequency result arrives, it sends
 * a seven-day trend request for the same tag group and date. The frequency result then goes to a
 * BackgroundResultCallback, which also gets this object.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;

public final class TagGroupTrendCallback implements ResultListener<TagFrequencyLoader.TagFrequencyResult> {

    /**
     * Holds the day entries loaded by TagGroupRangeLoader.
     */
    public final List entries;
    public final TagGroupRangeLoader loader;

    public TagGroupTrendCallback(TagGroupRangeLoader loader, List list) {
        this.loader = loader;
        this.entries = list;
    }

    @Override
    public void onResult(TagFrequencyLoader.TagFrequencyResult frequencyResult) {
        TagGroupOverviewLoader.TagGroupOverviewRequest request = this.loader.request;
        TagGroupWithTags tagGroupWithTags = request.tagGroupWithTags;
        LocalDate date = request.date;

        AsyncRequestPresenter presenter = BaseReportLoader.statsService();
        // The request's only constructor argument is the tag group id; tagGroupWithTags and date
        // are assigned afterwards, before sendRequest.
        Object[] objs = new Object[1];
        objs[0] = tagGroupWithTags.getId();
        TagGroupWeeklyLoader.TagGroupWeeklyRequest weeklyRequest = new TagGroupWeeklyLoader.TagGroupWeeklyRequest(
                StatsDetailType.STATS_OVERVIEW_TAG_GROUP_SEVEN_DAYS_TREND,
                objs);

        weeklyRequest.tagGroupWithTags = tagGroupWithTags;
        weeklyRequest.date = date;
        presenter.sendRequest(weeklyRequest, new BackgroundResultCallback(this, frequencyResult));
    }
}
