/*
 * Loads weight goal history. With an end date given, DateLoadedCallback is called with it at once.
 * Without one, the weight entries of the month up to the start date are loaded, and
 * WeightStartDateCallback passes the outcome on to DateLoadedCallback. createState returns a fixed
 * sample summary of ten weights over ten consecutive days, with bounds 72 and 74.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;

import net.dordaren.data.entities.goals.Goal;

import app.core2.StatsRequestCallback;

public final class WeightGoalHistoryStats extends StatsRequestBase {

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        WeightGoalHistoryParams params = (WeightGoalHistoryParams) request;
        DateLoadedCallback dateLoadedCallback = new DateLoadedCallback(this, params, callback);
        // The end date, not the start date, decides which path runs.
        LocalDate localDate = params.endDate;
        LocalDate startDate = params.startDate;
        if (localDate != null) {
            dateLoadedCallback.onResult(localDate);
        } else {
            // When endDate is null, startDate must be set, otherwise minusMonths throws
            // NullPointerException.
            RequestHandler.dataRequests().loadWeightEntries(startDate.minusMonths(1), startDate, new WeightStartDateCallback(dateLoadedCallback, params));
        }
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        WeightGoalHistoryParams params = (WeightGoalHistoryParams) request;
        ArrayList arrayList = new ArrayList();
        arrayList.add(Float.valueOf(72.2f));
        arrayList.add(Float.valueOf(72.6f));
        arrayList.add(Float.valueOf(72.4f));
        arrayList.add(Float.valueOf(72.3f));
        arrayList.add(Float.valueOf(73.6f));
        arrayList.add(Float.valueOf(73.4f));
        arrayList.add(Float.valueOf(72.8f));
        arrayList.add(Float.valueOf(72.4f));
        arrayList.add(Float.valueOf(72.4f));
        arrayList.add(Float.valueOf(72.8f));
        LocalDate nextDate = LocalDate.of(2021, 1, 15);
        // minusDays(9) makes a ten-day span, one day per sample weight.
        return new StatsRequestBase.StatsValueSummary(nextDate.minusDays(9), nextDate, arrayList, -1.0f, 72.0f, 74.0f);
    }

    public static final class WeightGoalHistoryParams extends StatsRequest {
        public final Goal goal;
        public final LocalDate startDate;
        public final LocalDate endDate;

        public WeightGoalHistoryParams(Goal goal, LocalDate localDate, LocalDate localDate2) {
            super(StatsDetailType.WEIGHT_GOAL_HISTORY, goal, localDate, localDate2);
            this.goal = goal;
            this.startDate = localDate;
            this.endDate = localDate2;
        }
    }
}
