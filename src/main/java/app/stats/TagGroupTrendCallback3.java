/*
 * Continues a tag group statistics chain after its meal-time step, reading the tag group, the
 * period and the date from the query held two parents up.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import net.dordaren.data.entities.TagGroup;
import app.stats2.StatsPeriod;

public final class TagGroupTrendCallback3 implements ResultListener {
    public final TagGroupCallback2 parent;

    public TagGroupTrendCallback3(TagGroupCallback2 holder) {
        this.parent = holder;
    }

    @Override
    public void onResult(Object obj) {
        // Chains the meal-time result into a days-count load. Both results reach TagStatsListener
        // through ProgressCallback.
        MealTimeStats.MealTimeResult countStats = (MealTimeStats.MealTimeResult) obj;
        // The variable named listener holds the MealTimeParams query; it is also handed to
        // ProgressCallback.
        MealTimeStats.MealTimeParams listener = this.parent.parent.query;
        TagStatsListener tagStatsListener = new TagStatsListener(this, countStats);
        AsyncRequestPresenter statsModule = BaseReportLoader.statsService();
        TagGroup tagGroup = listener.entity;
        StatsPeriod period = listener.period;
        LocalDate date = listener.date;
        // The days-count range starts on the day the tag group was created, taken as a LocalDate,
        // and ends on the query's date.
        LocalDate createdAt = tagGroup.getCreatedAt().toLocalDate();

        // The stats service is reached statically through BaseReportLoader, not through the parent
        // chain.
        statsModule.sendRequestWithCallback(
                new DaysCountStats.DaysCountRequest(tagGroup, createdAt, period, date),
                new ProgressCallback(tagStatsListener, listener));
    }
}
