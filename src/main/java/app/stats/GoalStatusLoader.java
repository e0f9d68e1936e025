/*
 * Loads goal status statistics. load reads the request as GoalStatusParams and asks the GoalView
 * module to count entries for the goal. GoalCountCallback carries the loader, goal, params and
 * callback on to that result. createState instead builds a fixed sample GoalStatusData from the
 * goal's daily flag, without touching stored data.
 */
package app.stats;

import android.content.Context;

import app.core2.GoalView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public final class GoalStatusLoader extends BaseReportLoader {

    /**
     * Passes the goal and date, with the GOAL_DETAILS_STATUS type, to the base request. It also
     * keeps them as typed fields for load.
     */
    public static final class GoalStatusParams extends StatsRequest {
        public final Goal goal;
        public final LocalDate date;

        public GoalStatusParams(Goal goal, LocalDate date) {
            super(StatsDetailType.GOAL_DETAILS_STATUS, goal, date);

            this.goal = goal;
            this.date = date;
        }
    }

    public static final class GoalStatusSummary {
        public final int completed;
        public final int target;
        public final DateRange dateRange;
        public final boolean isSuccess;

        public GoalStatusSummary(int completed, int target, DateRange dateRange, boolean isSuccess) {
            this.completed = completed;
            this.target = target;
            this.dateRange = dateRange;
            this.isSuccess = isSuccess;
        }
    }

    public static final class GoalStatusData implements StatsValue {

        public final int minCount;
        public final int maxCount;
        public final boolean isDaily;
        public final boolean showRange;
        public final DateRange dateRange;
        public final boolean showSuccessRate;
        public final int percent;
        public final int value;
        public final int lowerBound;
        public final int upperBound;
        public final int highThreshold;

        public GoalStatusData(int minCount, int maxCount, boolean isDaily, boolean showRange,
                              DateRange dateRange, boolean showSuccessRate, int percent, int value,
                              int lowerBound, int upperBound, int highThreshold) {
            this.minCount = minCount;
            this.maxCount = maxCount;
            this.showRange = showRange;
            this.dateRange = dateRange;
            this.isDaily = isDaily;
            this.showSuccessRate = showSuccessRate;
            this.percent = percent;
            this.value = value;
            this.lowerBound = lowerBound;
            this.upperBound = upperBound;
            this.highThreshold = highThreshold;
        }

        /**
         * The state is invalid when either count is negative, the bounds are reversed, or value
         * falls outside lowerBound..upperBound inclusive. For example, value 3 with bounds 1 and 2
         * is invalid.
         */
        @Override
        public final boolean isInvalid() {
            return minCount < 0 || maxCount < 0 ||
                    lowerBound > upperBound ||
                    value < lowerBound ||
                    value > upperBound;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }
    }

    @Override
    public final void load(StatsRequest params, StatsRequestCallback callback) {
        GoalStatusParams goalStatusParams = (GoalStatusParams) params;
        Goal goal = goalStatusParams.goal;
        Modules.get(GoalView.class).countGoalEntries(goal, new GoalCountCallback(this, goal, goalStatusParams, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest params) {
        GoalStatusParams goalStatusParams = (GoalStatusParams) params;
        LocalDate now = LocalDate.now();
        return new GoalStatusData(2, 4,
                goalStatusParams.goal.isDaily(), true, new DateRange(now, now), true,
                50, 1, 1, 2, 75);
    }
}
