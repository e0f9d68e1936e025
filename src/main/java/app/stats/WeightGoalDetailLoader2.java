/*
 * Loads the header data for a weight goal. load fills a WeightGoalState with the goal's objective,
 * target and start values, then asks for the latest weight entry. A WeightGoalProgressCallback
 * receives that state, the goal and the stats callback. createState returns a placeholder with
 * LOSE_WEIGHT, every value at -1 and both percents at 0.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.Goal;

import app.core2.StatsRequestCallback;
import app.goals.GoalObjective;

public final class WeightGoalDetailLoader2 implements RequestHandler {

    public static final class WeightGoalHeader extends StatsRequest {
        public final Goal goal;

        public WeightGoalHeader(Goal goal, LocalDate now) {
            super(StatsDetailType.WEIGHT_GOAL_DETAIL_HEADER, goal, now);
            this.goal = goal;
        }
    }

    public static final class WeightGoalState implements StatsValue {
        public GoalObjective objective;
        /**
         * Valid percents lie in 0..100 and minPercent must not exceed maxPercent, as isInvalid
         * checks.
         */
        public int minPercent;
        public int maxPercent;

        public float changeValue;
        public float startValue;
        public float currentValue;
        public float targetValue;

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override 
        public boolean isInvalid() {
            if (this.objective == null) {
                // A missing objective makes the state invalid before any number is checked.
                return true;
            }
            int min = this.minPercent;
            if ((min < 0) || (min > 100)) {
                return true;
            }
            int max = this.maxPercent;
            if ((max < 0) || (max > 100)) {
                return true;
            }
            // Min 20 with max 60 is valid; min 60 with max 20 is invalid, and so is 120 for either
            // percent.
            return min > max;
        }

        @Override 
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if ((o == null) || (WeightGoalState.class != o.getClass())) {
                return false;
            }
            WeightGoalState other = (WeightGoalState) o;
            if (this.minPercent != other.minPercent) {
                return false;
            }
            if (this.maxPercent != other.maxPercent) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and tells 0.0 and -0.0 apart, unlike ==.
            if (Float.compare(other.startValue, this.startValue) != 0) {
                return false;
            }
            if (Float.compare(other.currentValue, this.currentValue) != 0) {
                return false;
            }
            if (Float.compare(other.targetValue, this.targetValue) != 0) {
                return false;
            }
            if (Float.compare(other.changeValue, this.changeValue) != 0) {
                return false;
            }
            return this.objective == other.objective;
        }

        @Override
        public int hashCode() {
            GoalObjective objective = this.objective;
            // Each field is folded in with the multiplier 31, over the same fields that equals
            // compares, so equal states get equal hashes.
            int result = (((31 * (objective != null ? objective.hashCode() : 0) + this.minPercent) * 31) + this.maxPercent) * 31;
            float start = this.startValue;
            // Both 0.0 and -0.0 compare equal to 0.0f here, so either adds 0 instead of its bit
            // pattern.
            int result2 = (result + ((start != 0.0f) ? Float.floatToIntBits(start) : 0)) * 31;
            float current = this.currentValue;
            int result3 = (result2 + ((current != 0.0f) ? Float.floatToIntBits(current) : 0)) * 31;
            float target = this.targetValue;
            int result4 = (result3 + ((target != 0.0f) ? Float.floatToIntBits(target) : 0)) * 31;
            float change = this.changeValue;
            return result4 + ((change != 0.0f) ? Float.floatToIntBits(change) : 0);
        }
    }

    @Override 
    public void load(StatsRequest request, StatsRequestCallback callback) {
        Goal goal = ((WeightGoalHeader) request).goal;
        // Only objective, target and start are set here; current, change and both percents keep
        // their zero defaults when the state is handed on.
        WeightGoalState weightGoalState = new WeightGoalState();
        weightGoalState.objective = goal.getObjective();
        weightGoalState.targetValue = goal.getTargetValue();
        weightGoalState.startValue = goal.getStartValue();
        RequestHandler.dataRequests().loadLatestWeightEntry(new WeightGoalProgressCallback(weightGoalState, goal, callback));
    }
    

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        WeightGoalHeader header = (WeightGoalHeader) request;
        WeightGoalState state = new WeightGoalState();
        state.objective = GoalObjective.LOSE_WEIGHT;
        // The -1 values are within no range check, and with both percents at 0 and an objective
        // set, this placeholder passes isInvalid.
        state.changeValue = -1.0f;
        state.targetValue = -1.0f;
        state.currentValue = -1.0f;
        state.startValue = -1.0f;
        state.minPercent = 0;
        state.maxPercent = 0;
        return state;
    }
}
