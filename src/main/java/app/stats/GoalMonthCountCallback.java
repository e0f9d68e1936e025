/*
 * Builds a per-month day count for a calorie goal from a map of date to daily value, covering each
 * month from the given start date through the request date. When the goal's configuration is null
 * or set to losing weight, each month starts from its day count and loses one per day whose value
 * misses the target. Otherwise each month starts at 0 and gains one per day that reaches it. The
 * finished map goes to the detail callback's errors callback inside CaloriesGoalDetailData.
 */
package app.stats;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAccessor;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.callback.ResultListener;

import util.FloatUtils;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;

public final class GoalMonthCountCallback implements ResultListener {
    public final GoalStartDateCallback parent;
    public final LocalDate date;

    public GoalMonthCountCallback(GoalStartDateCallback goalStartDateCallback, LocalDate localDate) {
        this.parent = goalStartDateCallback;
        this.date = localDate;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        GoalStartDateCallback goalStartDateCallback = this.parent;
        Goal goal = goalStartDateCallback.goal;
        CaloriesGoalCallback goalDetailCallback = goalStartDateCallback.parent;
        CaloriesGoalDetailProvider.CaloriesGoalDetailRequest caloriesGoalDetailRequest = goalDetailCallback.request;
        CalorieGoalConfiguration calorieGoalConfiguration = goal.getCalorieGoalConfiguration();
        // A missing calorie configuration is handled the same as losing weight.
        boolean losingWeight = calorieGoalConfiguration == null || calorieGoalConfiguration.isLosingWeight();
        // Reverse order makes the reported map run from the latest month back to the start month.
        TreeMap treeMap = new TreeMap(Comparator.reverseOrder());
        YearMonth startMonth = YearMonth.from(this.date);
        YearMonth endMonth = YearMonth.from(caloriesGoalDetailRequest.date);
        // When losing weight every day counts as met until a missed day is found;
        // otherwise only the days that reach the target are counted.
        for (YearMonth yearMonth = startMonth; !yearMonth.isAfter(endMonth); yearMonth = yearMonth.plusMonths(1L)) {
            if (losingWeight) {
                // The request month counts only up to the request date, so a date on the 12th
                // gives 12, while earlier months use their full length.
                int dayCount = endMonth.equals(yearMonth) ? caloriesGoalDetailRequest.date.getDayOfMonth() : yearMonth.lengthOfMonth();
                if (endMonth.equals(yearMonth)) {
                    // The request day is taken off the count up front when its value already
                    // reaches the target; a day with no value stays counted.
                    Float lastValue = (Float) map.get(caloriesGoalDetailRequest.date);
                    if (lastValue != null && FloatUtils.isTargetReached(lastValue, goal.getTargetValue(), true)) {
                        dayCount--;
                    }
                }
                if (yearMonth.equals(startMonth)) {
                    // Days before the start date are removed from the first month, so a start on
                    // the 10th takes off 9. When start and request share a month both cuts apply:
                    // start on the 10th and request on the 12th gives 12 - 9 = 3.
                    dayCount -= this.date.getDayOfMonth() - 1;
                }
                treeMap.put(yearMonth, Integer.valueOf(dayCount));
            } else {
                treeMap.put(yearMonth, 0);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (losingWeight) {
                if (!FloatUtils.isTargetReached((Float) entry.getValue(), goal.getTargetValue(), true)) {
                    YearMonth entryMonth = YearMonth.from((TemporalAccessor) entry.getKey());
                    Integer count = (Integer) treeMap.get(entryMonth);
                    // Entries dated in months outside the built span have no count and are
                    // skipped.
                    if (count != null) {
                        // Clamped at 0 so that extra missed entries never drive a month negative.
                        treeMap.put(entryMonth, Integer.valueOf(Math.max(0, count.intValue() - 1)));
                    }
                }
            } else if (FloatUtils.isTargetReached((Float) entry.getValue(), goal.getTargetValue(), false)) {
                YearMonth entryMonth = YearMonth.from((TemporalAccessor) entry.getKey());
                Integer count = (Integer) treeMap.get(entryMonth);
                if (count != null) {
                    treeMap.put(entryMonth, Integer.valueOf(count.intValue() + 1));
                }
            }
        }
        goalDetailCallback.errors.onSuccess(new CaloriesGoalDetailProvider.CaloriesGoalDetailData(treeMap));
    }
}
