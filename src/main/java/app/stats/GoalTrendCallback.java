/*
 * Computes the goal success rate for the current range from the loaded daily values. When the
 * stored date lies before endOfRangeDate, it loads the daily values of the preceding window and
 * continues in GoalProgressCallback3, which reports the rate with its change. Otherwise it reports
 * the rate straight away with no change value. The owner's loader, params and callback are all
 * reached through calorieCallback.
 */
package app.stats;

import java.time.LocalDate;
import java.util.Map;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.di2.Modules;
import app.util2.DateFormats;
import net.dordaren.data.entities.DateRange;
import app.stats.GoalSuccessRateLoader2.SuccessRateData;

public final class GoalTrendCallback implements ResultListener {
    public final CalorieGoalCallback calorieCallback;
    public final LocalDate date;
    public final LocalDate endOfRangeDate;
    public final DateRange range;
    public final boolean useCurrent;

    public GoalTrendCallback(CalorieGoalCallback calorieGoalCallback, DateRange dateRange, boolean useCurrent, LocalDate localDate, LocalDate localDate2) {
        this.calorieCallback = calorieGoalCallback;
        this.range = dateRange;
        this.useCurrent = useCurrent;
        this.date = localDate;
        this.endOfRangeDate = localDate2;
    }

    @Override
    public final void onResult(Object obj) {
        GoalTrendCallback goalCallback = this;
        Map values = (Map) obj;
        float targetValue = goalCallback.calorieCallback.goal.getTargetValue();
        GoalCallback goalLoadedCallback = goalCallback.calorieCallback.owner;
        float successRate = GoalSuccessRateLoader2.computeSuccessRate(goalLoadedCallback.loader, goalCallback.range, values, targetValue, goalCallback.useCurrent);
        // A comparison window exists only when the stored date comes before endOfRangeDate.
        // Otherwise there is no earlier day left to compare with.
        if (goalCallback.date.isBefore(goalCallback.endOfRangeDate)) {
            LocalDate minus = goalCallback.endOfRangeDate.minusDays(1);
            // The window ends the day before endOfRangeDate and spans scope.days days, but never
            // starts before the stored date. For example, an end of the 15th with scope 7 gives
            // the 8th to the 14th. If the stored date is the 11th, it gives the 11th to the 14th.
            LocalDate startDate = DateFormats.maxDate(minus.minusDays((long) (goalLoadedCallback.params.scope.days - 1)), goalCallback.date);
            DateRange comparisonRange = new DateRange(startDate, minus);
            Modules.get(GoalsRepository.class)
                   .loadDailyValues(new DateRange(startDate, minus), new GoalProgressCallback3(goalCallback, comparisonRange, targetValue, successRate));
            return;
        }
        // A null second value means no comparison is available.
        SuccessRateData successRateData = new SuccessRateData(successRate, null);
        goalLoadedCallback.callback.onSuccess(successRateData);
    }
}
