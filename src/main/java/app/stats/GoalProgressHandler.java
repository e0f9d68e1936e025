/*
 * Turns the day entries of a date range into a goal success rate and reports it through the
 * loader's callback as a GoalSuccessRateState. For positive goals, the times the goal was reached
 * are divided by the most the range allows. For other goals, the share of days, or weeks for
 * non-daily goals, on which the goal was not accomplished is subtracted from one.
 */
package app.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;
import app.util2.DayEntryUtils;

public final class GoalProgressHandler implements ResultListener {
    public GoalProgressHandler(GoalRangeCallback2 loader, GoalBadge goalWithDetails, DateRange dateRange) {
        this.loader = loader;
        this.goalWithDetails = goalWithDetails;
        this.dateRange = dateRange;
    }
    public final GoalRangeCallback2 loader;
    public final GoalBadge goalWithDetails;
    public final DateRange dateRange;

    @Override
    public final void onResult(Object object) {
        List<DayEntry> dayEntries = (List<DayEntry>)object;

        StatsRequestCallback callback = loader.callback;

        if (goalWithDetails.getGoal().isPositive()) {
            Goal goal = goalWithDetails.getGoal();

            int goalFrequency = goal.getConfiguration().getFrequencyConstraint().getCount();
            // Most reaches possible: days in the range, cut to whole weeks for non-daily goals,
            // times the frequency count. Example: a 30-day range with a weekly count of 3 gives 30
            // / 7 = 4 weeks, so 12.
            int timesMax = dateRange.getNumberOfDays();

            if (!goal.isDaily()) {
                timesMax /= 7;
            }

            timesMax *= goalFrequency;

            int goalReachCount = 0;

            GoalBadge g = goalWithDetails;
            for (DayEntry dayEntry : dayEntries) {
                // Each entry may add more than one reach; the count comes from the badge.
                goalReachCount += g.getCountWithinEntry(dayEntry);
            }

            // A range too short for one period, such as under 7 days for a weekly goal, makes
            // timesMax 0, and the result is NaN rather than a division by zero. The rate is not
            // clamped, so more reaches than timesMax give a value above 1.
            float rate = timesMax > 0 ? (float)goalReachCount / (float)timesMax : Float.NaN;
            callback.onSuccess(new GoalSuccessRateLoader.GoalSuccessRateState(rate));
        } else {
            Goal goal = goalWithDetails.getGoal();
            // Number of periods: days, or whole weeks for non-daily goals; the frequency count
            // plays no part on this side.
            int timesMax = dateRange.getNumberOfDays();
            if (!goal.isDaily()) {
                timesMax /= 7;
            }

            int goalReachFailureCount = 0;

            // Entries are merged into MultiDayEntry values before being judged, and each merged
            // value carries its own date.
            List<MultiDayEntry> entries = DayEntryUtils.groupDayEntriesByDate(dayEntries);
            if (goal.isDaily()) {
                for (MultiDayEntry dayEntry : entries) {
                    if (!goalWithDetails.isGoalAccomplished(dayEntry)) {
                        ++goalReachFailureCount;
                    }
                }
            } else {
                // For non-daily goals, the merged entries are bucketed by the Week of their date,
                // and each week's list is judged as one unit.
                HashMap<Week, List<MultiDayEntry>> collection = new HashMap<>();
                for (MultiDayEntry dayEntry : entries) {
                    Week week = Week.from(dayEntry.m_localDate);
                    List<MultiDayEntry> weekEntries = collection.get(week);
                    if (weekEntries == null) {
                        weekEntries = new ArrayList<>();
                        collection.put(week, weekEntries);
                    }
                    weekEntries.add(dayEntry);
                }
                for (List<MultiDayEntry> collectionEntries : collection.values()) {
                    if (!goalWithDetails.isGoalAccomplished(collectionEntries)) {
                        ++goalReachFailureCount;
                    }
                }
            }

            // Only periods that have entries can count as failures, so periods without entries
            // count as met. Example: 28 days, weekly goal, 1 failing week gives 1 - 1/4 = 0.75.
            float rate = timesMax > 0 ? 1.0f - (float)goalReachFailureCount / (float)timesMax : Float.NaN;
            callback.onSuccess(new GoalSuccessRateLoader.GoalSuccessRateState(rate));
        }
    }
}
