/*
 * Loads the success rate of a goal. load unpacks a GoalStatsRequest and asks the data layer for
 * the goal's badge, passing the goal, the date and the caller's callback on to GoalStatsCallback.
 * getDateRanges is a static helper that returns the current period and the period of equal length
 * just before it. GoalStatsResult holds the counts and the rate, and createState starts from all
 * zeros.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.di2.Pair2;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;
import app.stats2.StatsPeriod;

public final class GoalSuccessRateStats implements RequestHandler {

    @Override
    public void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        GoalStatsRequest request = (GoalStatsRequest) statsRequest;
        Goal goal = request.goal;
        LocalDate date = request.date;

        RequestHandler.dataRequests().loadGoalBadgeForGoal(goal, new GoalStatsCallback(this, goal, date, callback));
    }

    /**
     * Daily goals end the range on date itself; other goals end it on the getTo day of
     * Week.from(date). The current range spans filter.days days inclusive, and the previous range
     * spans the same count, ending the day before the current one starts. Example with 7 days and
     * a daily goal on day D: current D-6 to D, previous D-13 to D-7.
     */
    public static Pair2<DateRange, DateRange> getDateRanges(Goal goal, LocalDate date, StatsPeriod filter) {
        final int days = filter.days;
        DateRange dateRange;

        if (goal.isDaily()) {
            dateRange = new DateRange(date.minusDays(days - 1), date);
        } else {
            DateRange dateWeek = Week.from(date);
            dateRange = new DateRange(dateWeek.getTo().minusDays(days - 1), dateWeek.getTo());
        }

        DateRange previousDateRange = new DateRange(dateRange.getFrom().minusDays(days), dateRange.getFrom().minusDays(1));
        return new Pair2<>(dateRange, previousDateRange);
    }

    public static final class GoalStatsRequest extends StatsRequest {
        public final Goal goal;
        public final LocalDate date;

        public GoalStatsRequest(Goal goal, LocalDate date) {
            // The superclass call takes date before goal, the reverse of this constructor's
            // parameter order.
            super(StatsDetailType.GOAL_DETAILS_SUCCESS_RATE, date, goal);

            this.goal = goal;
            this.date = date;
        }
    }

    public static final class GoalStatsResult implements StatsValue {
        public final int successCount;
        /**
         * successRate and goalValue are boxed and can hold null; isInvalid checks only the two int
         * counts.
         */
        public final Integer successRate;
        public final int totalCount;
        public final Integer goalValue;

        public GoalStatsResult(int successCount, Integer successRate, int totalCount, Integer goalValue) {
            this.successCount = successCount;
            this.successRate = successRate;
            this.totalCount = totalCount;
            this.goalValue = goalValue;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean isInvalid() {
            // Either count being negative makes the result invalid; isEmpty is never true.
            return successCount < 0 || totalCount < 0;
        }
    }

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        return new GoalStatsResult(0, 0, 0, 0);
    }
}
