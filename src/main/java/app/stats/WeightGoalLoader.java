/*
 * Handles weight goal statistics requests. load passes the request and callback to WeightService's
 * weight stats load through ObjectiveResultListener. createState instead builds a state directly
 * from two blocking requests. One is a date-range chart for the request's range and comparison
 * range, the other is lose-weight details starting from the range's start, combined with a fixed
 * target and enabled flag.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;

import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;
import app.core2.WeightService;
import app.di2.Modules;
import app.goals.GoalObjective;

public final class WeightGoalLoader implements RequestHandler {

    public static final class WeightGoalRequest extends StatsRequest {
        /**
         * The constructor does not set these fields, so they stay null or zero until assigned;
         * createState needs range to be non-null.
         */
        public DateRange range;
        public DateRange comparisonRange;
        public int shortPeriodDays;
        public int longPeriodDays;

        public WeightGoalRequest(StatsDetailType statsDetailType, Object[] objArr) {
            super(statsDetailType, objArr);
        }
    }

    public static final class WeightGoalData implements StatsValue {
        public final StatsProvider.ChartData chartData;
        public final WeightGoalDetailLoader.WeightGoalDetailState state;
        public final float targetValue;
        public final boolean enabled;

        public WeightGoalData(StatsProvider.ChartData chartData, WeightGoalDetailLoader.WeightGoalDetailState weightGoalDetailState, float weight, boolean enabled) {
            this.chartData = chartData;
            this.state = weightGoalDetailState;
            this.targetValue = weight;
            this.enabled = enabled;
        }

        @Override
        public final boolean isInvalid() {
            // Either part missing makes the data invalid. isEmpty reads chartData without a null
            // check, so callers check isInvalid first.
            return this.chartData == null || this.state == null;
        }

        @Override
        public final boolean isEmpty() {
            return this.chartData.isEmpty();
        }
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        WeightGoalRequest weightGoalStatsRequest = (WeightGoalRequest) statsRequest;
        Modules.get(WeightService.class).loadWeightStats(new ObjectiveResultListener(this, weightGoalStatsRequest, statsRequestCallback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        WeightGoalRequest weightGoalStatsRequest = (WeightGoalRequest) statsRequest;
        AsyncRequestPresenter asyncRequestPresenter = Modules.get(AsyncRequestPresenter.class);
        DateRange dateRange = weightGoalStatsRequest.range;
        DateRange dateRange2 = weightGoalStatsRequest.comparisonRange;
        // The result of sendRequestBlocking is cast and used at once, so both parts exist before
        // the state is built.
        StatsProvider.ChartData chartData = (StatsProvider.ChartData) asyncRequestPresenter.sendRequestBlocking(new app.stats.DateRangeStatsLoader.DateRangeRequest(dateRange, dateRange2));
        AsyncRequestPresenter asyncRequestPresenter2 = Modules.get(AsyncRequestPresenter.class);
        LocalDate localDate = weightGoalStatsRequest.range.getFrom();
        GoalObjective goalObjective = GoalObjective.LOSE_WEIGHT;
        // The objective and the numbers 7 and 30 are fixed arguments of the details key.
        WeightGoalDetailLoader.WeightGoalDetailState weightGoalDetailState = (WeightGoalDetailLoader.WeightGoalDetailState) asyncRequestPresenter2.sendRequestBlocking(new WeightGoalDetailLoader.WeightGoalDetailKey(goalObjective, localDate, 7, 30));
        // The target of 75 and the enabled flag are fixed values as well.
        return new WeightGoalData(chartData, weightGoalDetailState, 75.0F, true);
    }
}
