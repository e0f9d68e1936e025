/*
 * Loads daily statistics by first asking the GoalsRepository from Modules for calorie goal data. A
 * CaloriesGoalLoader holding this loader, the params and the callback receives that data and
 * carries the loading on. createState supplies a zeroed DayStatsResult. That result reports itself
 * invalid only when its count is negative, and never reports itself empty.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class DayStatsLoader extends StatsResultBase {

    @Override
    public final void load(StatsRequest request,
                           StatsRequestCallback callback) {
        // The request must be a DayStatsParams, otherwise the cast throws.
        final DayStatsParams params = (DayStatsParams) request;
        Modules.get(GoalsRepository.class).loadCaloriesGoalData(
                new CaloriesGoalLoader(this, params, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        DayStatsParams params = (DayStatsParams) request;
        return new DayStatsResult();
    }

    /**
     * date is not set by the constructor; it is filled in separately after construction.
     */
    public static final class DayStatsParams extends StatsRequest {
        public LocalDate date;

        public DayStatsParams(StatsDetailType statsDetailType, Object[] args) {
            super(statsDetailType, args);
        }
    }

    public static final class DayStatsResult implements StatsValue {
        public int count;
        public float average;

        public DayStatsResult() {
            this.average = 0.0f;
            this.count = 0;
        }

        @Override
        public final boolean isInvalid() {
            // Only a negative count marks the result invalid; the average is not checked, so zero
            // values from createState are valid.
            return this.count < 0;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        /**
         * Both fields keep Java's default of zero, matching the no-argument constructor's explicit
         * values.
         */
        public DayStatsResult(int i) {}
    }
}
