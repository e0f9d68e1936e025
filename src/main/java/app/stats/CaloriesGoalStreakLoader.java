/*
 * Loads the best and current calories goal streak for a date. load casts the request to its header
 * and wraps the stats callback in a CaloriesGoalStreakCallback. It passes that, with the date, to
 * a CaloriesGoalCallback4, which goes to the goals repository's loadCaloriesGoalData, and the
 * counts come back as a CaloriesGoalStreakState. createState returns a state with both streaks at
 * zero.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class CaloriesGoalStreakLoader extends StatsResultBase {

    public static final class CaloriesGoalStreakHeader extends StatsRequest {

        public final LocalDate date;

        public CaloriesGoalStreakHeader(LocalDate now) {
            super(StatsDetailType.CALORIES_GOAL_DETAIL_STREAK, now);
            this.date = now;
        }
    }

    public static final class CaloriesGoalStreakState implements StatsValue {

        public int best;

        public int current;

        public CaloriesGoalStreakState() {
            this.best = 0;
            this.current = 0;
        }

        /**
         * Leaves best and current at their default zero; the int argument is never read.
         */
        public CaloriesGoalStreakState(int ignored) {
        }

        @Override 
        public boolean isEmpty() {
            // A streak state is never empty, so two zero streaks still count as data.
            return false;
        }

        /**
         * A negative best or current is invalid, and so is a current streak longer than the best.
         */
        @Override 
        public boolean isInvalid() {
            int bestValue = this.best;
            if (bestValue >= 0) {
                int currentValue = this.current;
                if (currentValue >= 0) {
                    // With best 5 and current 3 the state is valid; with best 3 and current 5 it
                    // is invalid.
                    return currentValue > bestValue;
                }
            }
            return true;
        }
    }

    @Override
    public void load(StatsRequest request, StatsRequestCallback callback) {
        // The cast throws ClassCastException unless the request is a CaloriesGoalStreakHeader.
        LocalDate localDate = ((CaloriesGoalStreakHeader) request).date;

        CaloriesGoalStreakCallback resultListener = new CaloriesGoalStreakCallback(callback);
        CaloriesGoalCallback4 goalLoadedCallback = new CaloriesGoalCallback4(this, localDate, resultListener);

        Modules.get(GoalsRepository.class).loadCaloriesGoalData(goalLoadedCallback);
    }

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        CaloriesGoalStreakHeader header = (CaloriesGoalStreakHeader) request;
        return new CaloriesGoalStreakState();
    }
}
