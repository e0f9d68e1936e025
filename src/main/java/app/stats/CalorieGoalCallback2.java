/*
 * Gets the current goal and works out whether it is a calorie goal without weight loss, then hands
 * that flag with the request key to a RangeSelectionHandler. For ALL_TIME the start date is not
 * known yet, so the number scale is loaded and ScaleOrDrinkCallback feeds the handler; other
 * periods give the range directly.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.StatsPeriod;

public final class CalorieGoalCallback2 implements ResultListener {
    public final CaloriesHistoryLoader parentTask;
    public final CaloriesHistoryLoader.CaloriesHistoryKey requestParams;
    public final StatsRequestCallback        resultListener;

    public CalorieGoalCallback2(CaloriesHistoryLoader caloriesHistoryLoader, CaloriesHistoryLoader.CaloriesHistoryKey caloriesHistoryKey, StatsRequestCallback statsRequestCallback) {
        this.parentTask = caloriesHistoryLoader;
        this.requestParams = caloriesHistoryKey;
        this.resultListener = statsRequestCallback;
    }

    @Override
    public final void onResult(Object o) {
        Goal goal = (Goal) o;
        // A null goal or a missing calorie configuration makes the flag false.
        boolean notLosingWeight = goal != null && goal.getCalorieGoalConfiguration() != null && !goal.getCalorieGoalConfiguration().isLosingWeight();
        CaloriesHistoryLoader.CaloriesHistoryKey key = this.requestParams;
        LocalDate localDate = key.date;
        StatsPeriod dateRangeType = key.period;
        RangeSelectionHandler range = new RangeSelectionHandler(this, key, notLosingWeight, this.resultListener);
        if (StatsPeriod.ALL_TIME.equals(dateRangeType)) {
            Modules.get(GoalsRepository.class).loadNumberScale(new ScaleOrDrinkCallback(range, localDate));
        } else {
            // Subtracting days - 1 makes the range cover exactly days dates counting both ends: 7
            // days ending on day 10 start on day 4.
            range.accept(localDate.minusDays((long) (dateRangeType.days - 1)), localDate);
        }
    }
}
