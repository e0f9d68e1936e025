/*
 * Loader for the weight goal overview: load starts a weight-stats request that
 * WeightEntriesCallback continues with the request and callback, and createState supplies a fresh
 * result with both counts at zero.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.core2.WeightService;
import app.di2.Modules;

public final class WeightGoalOverviewLoader extends WeekStreakResult {

    public static final class WeightGoalOverviewRequest extends StatsRequest {
        public final LocalDate date;

        public WeightGoalOverviewRequest(LocalDate localDate) {
            // The date is the only param, so two overview requests are equal exactly when their
            // dates match.
            super(StatsDetailType.WEIGHT_GOAL_OVERVIEW, localDate);
            this.date = localDate;
        }
    }

    @Override // app.stats.StatsProvider
    public final void load(StatsRequest dVar, StatsRequestCallback statsRequestCallback) {
        Modules.get(WeightService.class).loadWeightStats(new WeightEntriesCallback(this, (WeightGoalOverviewRequest) dVar, statsRequestCallback));
    }

    @Override // app.stats.StatsProvider
    public final StatsValue createState(Context context, StatsRequest dVar) {
        WeightGoalOverviewRequest weightGoalOverviewRequest = (WeightGoalOverviewRequest) dVar;
        return new WeightGoalOverviewResult();
    }

    public static final class WeightGoalOverviewResult implements StatsValue {
        public int achieved;
        public int total;

        public WeightGoalOverviewResult() {
            this.achieved = 0;
            this.total = 0;
        }

        public WeightGoalOverviewResult(int i) {
        }

        @Override
        public final boolean isInvalid() {
            int i = this.total;
            // Invalid when total is negative or achieved lies outside 0 to 2; achieved 3 is
            // invalid, for example. total is not checked against achieved.
            if (i < 0 || this.achieved > 2 || this.achieved < 0) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean isEmpty() {
            // Never reports empty, so a 0/0 result counts as a valid, non-empty result.
            return false;
        }
    }
}
