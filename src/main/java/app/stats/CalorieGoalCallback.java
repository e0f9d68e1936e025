/*
 * Turns a computed goal start date into a success-rate result for a calorie goal, sent to the
 * owner's StatsRequestCallback. With no start date, it reports 1.0 for weight-loss goals and 0.0
 * otherwise. With a start date, it builds a range from the later of the period start and that date
 * up to the request date. An all-time scope then reports 1.0 directly, while any other scope loads
 * daily values for the range and leaves the result to GoalTrendCallback.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.StatsPeriod;
import app.util2.DateFormats;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;

public final class CalorieGoalCallback implements ResultListener
{
    public final GoalCallback owner;

    public final Goal goal;

    @Override
    public final void onResult(Object obj) {
        LocalDate calculatedStartDate = (LocalDate) obj;
        GoalCallback goalCallback = this.owner;
        StatsRequestCallback statsRequestCallback = goalCallback.callback;
        CalorieGoalConfiguration calorieGoalConfiguration = goal.getCalorieGoalConfiguration();
        // A goal with no calorie configuration is treated as a weight-loss goal.
        boolean losingWeight = calorieGoalConfiguration == null || calorieGoalConfiguration.isLosingWeight();

        if (calculatedStartDate != null)
        {
            GoalSuccessRateLoader2.GoalSuccessRateParams goalSuccessRateParams = goalCallback.params;
            LocalDate endDate = goalSuccessRateParams.date;
            StatsPeriod scope = goalSuccessRateParams.scope;
            // The period start is counted inclusively, e.g. a 7-day scope ending on the 10th
            // starts on the 4th. ALL_TIME has no period start, so null is passed on.
            LocalDate periodStart = StatsPeriod.ALL_TIME.equals(scope) ? null : endDate.minusDays(goalSuccessRateParams.scope.days - 1);
            LocalDate startDate = DateFormats.maxDate(periodStart, calculatedStartDate);
            DateRange dateRange = new DateRange(startDate, endDate);

            // A range with no days is reported as an error, and nothing is loaded.
            if (dateRange.getNumberOfDays() <= 0)
            {
                statsRequestCallback.onError("Current period is too short. Should not happen!");
            }
            else if (!StatsPeriod.ALL_TIME.equals(goalSuccessRateParams.scope))
            {
                ResultListener trendCallback = new GoalTrendCallback(
                        this,
                        dateRange,
                        losingWeight,
                        calculatedStartDate,
                        startDate
                );
                // The trend callback gets both the computed start date and the clipped start date,
                // so it can tell them apart.
                Modules.get(GoalsRepository.class).loadDailyValues(new DateRange(startDate, endDate), trendCallback);
            }
            else
            {
                statsRequestCallback.onSuccess(new GoalSuccessRateLoader2.SuccessRateData(1.0F, null));
            }
        }
        else
        {
            // Without a start date, there is nothing to measure: losing-weight goals count as met
            // and gaining goals as not met.
            statsRequestCallback.onSuccess(new GoalSuccessRateLoader2.SuccessRateData(!losingWeight ? 0.0F : 1.0F, null));
        }
    }

    public CalorieGoalCallback(GoalCallback goalCallback, Goal Goal)
    {
        this.owner = goalCallback;
        this.goal = Goal;
    }
}
