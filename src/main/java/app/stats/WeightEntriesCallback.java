/*
 * Continues the weight goal overview once the goal progress is known. With a goal, it loads all
 * weight entries through WeekStreakCallback2, set up with the request date and the configured
 * first day of the week. ShowGoalStatusCallback, holding this instance and the progress, is the
 * next step. Without a goal, it sends an empty WeightGoalOverviewResult.
 */
package app.stats;

import java.time.DayOfWeek;
import java.time.LocalDate;

import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;
import app.core2.FirstDayOfWeekSettings;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class WeightEntriesCallback implements ResultListener {
    public final WeightGoalOverviewLoader.WeightGoalOverviewRequest request;
    public final StatsRequestCallback callback;

    public WeightEntriesCallback(WeightGoalOverviewLoader loader, WeightGoalOverviewLoader.WeightGoalOverviewRequest request, StatsRequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        GoalProgress2 goalProgress = (GoalProgress2) obj;
        if (goalProgress.hasGoal) {
            LocalDate date = this.request.date;
            ShowGoalStatusCallback weightOverviewCalculator = new ShowGoalStatusCallback(this, goalProgress);
            DayOfWeek firstDayOfWeek = Modules.get(FirstDayOfWeekSettings.class).getFirstDayOfWeek2();
            RequestHandler.dataRequests().loadEntities(WeightEntry.class, new WeekStreakCallback2(date, firstDayOfWeek, false, weightOverviewCalculator));
            // Returning here keeps the empty result below from also being sent.
            return;
        }
        app.stats.WeightGoalOverviewLoader.WeightGoalOverviewResult result = new app.stats.WeightGoalOverviewLoader.WeightGoalOverviewResult();
        this.callback.onSuccess(result);
    }
}
