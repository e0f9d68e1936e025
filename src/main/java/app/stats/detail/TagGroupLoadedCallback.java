/*
 * Turns a loaded TagGroup into related-tags query parameters for a TagStatsDetailActivity and
 * hands them to a ResultDispatcher. The tag, period, date and date range type are read from the
 * activity when the result arrives, not when the callback is built, so later changes to those
 * fields are picked up.
 */
package app.stats.detail;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.stats.StatsDetailType;
import app.stats.TagFoodsLoader;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.RelativeDay;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;

public final class TagGroupLoadedCallback implements ResultListener {
    public final TagStatsDetailActivity activity;
    public final ResultDispatcher dispatcher;

    public TagGroupLoadedCallback(TagStatsDetailActivity tagStatsDetailActivity, ResultDispatcher resultDispatcher) {
        this.activity = tagStatsDetailActivity;
        this.dispatcher = resultDispatcher;
    }

    @Override
    public final void onResult(Object obj) {
        TagGroup tagGroup = (TagGroup) obj;
        // The five values go into the args array in a fixed order (tag, group, period, today, date
        // range type), and the same values are then also set on the params' named fields.
        Object[] args = new Object[5];
        TagStatsDetailActivity tagStatsDetailActivity = this.activity;
        Tag tag = (Tag) tagStatsDetailActivity.entity;
        args[0] = tag;
        args[1] = tagGroup;
        StatsPeriod period = tagStatsDetailActivity.period;
        args[2] = period;
        LocalDate today = tagStatsDetailActivity.today;
        args[3] = today;
        RelativeDay dateRangeType = tagStatsDetailActivity.dateRangeType;
        args[4] = dateRangeType;
        TagFoodsLoader.TagFoodsParams tagFoodsParams = new TagFoodsLoader.TagFoodsParams(StatsDetailType.RELATED_TAGS, args);
        tagFoodsParams.tag = tag;
        tagFoodsParams.group = tagGroup;
        tagFoodsParams.period = period;
        tagFoodsParams.date = today;
        tagFoodsParams.mode = dateRangeType;
        // With a dispatcher built for id 0, this ends in the activity's
        // relatedTagsPresenter.requestData.
        this.dispatcher.onResult(tagFoodsParams);
    }
}
