/*
 * Computes a goal's success rate over a period. load reads the request and asks GoalsRepository
 * for the goal through a GoalCallback that holds this loader, the params and the callback.
 * computeSuccessRate turns per-day values into a rate, and createState gives a placeholder rate.
 */
package app.stats;

import android.content.Context;

import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import util.FloatUtils;
import app.stats2.StatsPeriod;

import java.time.LocalDate;
import java.util.Map;

import net.dordaren.data.entities.DateRange;

public final class GoalSuccessRateLoader2 implements RequestHandler {

    public static final class GoalSuccessRateParams extends StatsRequest {
        public final LocalDate date;
        public final StatsPeriod scope;

        public GoalSuccessRateParams(LocalDate date, StatsPeriod scope) {
            super(StatsDetailType.CALORIES_GOAL_DETAIL_SUCCESS_RATE_AND_TREND, scope, date);

            this.date = date;
            this.scope = scope;
        }
    }

    /**
     * The day count comes from dateRange, not from the map. In percentage mode, only map entries
     * that miss the target lower the rate, so days absent from the map count as reached: 10 days
     * with 1 miss gives 0.9. In the other mode, only matching entries raise it: 10 days with 3
     * matches gives 0.3. A range of zero days yields NaN.
     */
    public static float computeSuccessRate(GoalSuccessRateLoader2 payload, DateRange dateRange, Map map, float value, boolean isPercentage) {
        if (isPercentage) {
            int countOfMissedDays = 0;
            int days = dateRange.getNumberOfDays();
            for (Object valueObj : map.entrySet()) {
                Map.Entry valueEntry = (Map.Entry) valueObj;
                if (!FloatUtils.isTargetReached((Float) valueEntry.getValue(), value, true)) {
                    countOfMissedDays++;
                }
            }
            return days > 0 ? 1 - (countOfMissedDays / ((float) days)) : Float.NaN;
        } else {
            int countOfMatchedDays = 0;
            int days = dateRange.getNumberOfDays();
            for (Object valueObj : map.entrySet()) {
                Map.Entry valueEntry = (Map.Entry) valueObj;
                if (FloatUtils.isTargetReached((Float) valueEntry.getValue(), value, false)) {
                    countOfMatchedDays++;
                }
            }
            return days > 0 ? countOfMatchedDays / ((float) days) : Float.NaN;
        }
    }

    @Override
    public final void load(StatsRequest params, StatsRequestCallback callback) {
        GoalSuccessRateParams goalSuccessRateParams = (GoalSuccessRateParams) params;
        Modules.get(GoalsRepository.class).loadGoal(new GoalCallback(this, goalSuccessRateParams, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest params) {
        GoalSuccessRateParams goalSuccessRateParams = (GoalSuccessRateParams) params;
        // Placeholder with a rate of 1 and a previous rate of 0.
        return new SuccessRateData(1f, 0f);
    }

    public static final class SuccessRateData implements StatsValue {
        public final Float rate;
        public final Float previousRate;

        public SuccessRateData(Float rate, Float previousRate) {
            this.rate = rate;
            this.previousRate = previousRate;
        }

        @Override
        public final boolean isInvalid() {
            return this.rate < 0.0f;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }
    }
}
