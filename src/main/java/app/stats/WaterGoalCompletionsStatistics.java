/*
 * Provides water goal completion counts per month. load asks ReminderSettingsView for entries,
 * with a WaterTrackingCallback3 that carries the request and callback onward; createState returns
 * a one-month placeholder. Months are keys of a TreeMap, so they iterate in calendar order.
 */
package app.stats;

import android.content.Context;

import java.time.YearMonth;
import java.util.TreeMap;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class WaterGoalCompletionsStatistics implements RequestHandler {

    public static final class WaterGoalCompletionsState implements StatsValue {
        public final TreeMap<YearMonth, Integer> completionsByMonth;

        public WaterGoalCompletionsState(TreeMap<YearMonth, Integer> treeMap) {
            this.completionsByMonth = treeMap;
        }

        /**
         * Empty only when no month is present; months with zero completions still count.
         */
        @Override
        public final boolean isEmpty() {
            return this.completionsByMonth.isEmpty();
        }

        @Override
        public final boolean isInvalid() {
            return false;
        }
    }

    public static final class WaterGoalCompletionsRequest extends StatsRequest {
        public final YearMonth month;

        public WaterGoalCompletionsRequest(YearMonth yearMonth) {
            // The month goes to StatsRequest with the detail type and is also kept as a typed
            // field.
            super(StatsDetailType.WATER_GOAL_DETAIL_COMPLETIONS, yearMonth);
            this.month = yearMonth;
        }
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        WaterGoalCompletionsRequest request = (WaterGoalCompletionsRequest) statsRequest;
        Modules.get(ReminderSettingsView.class).loadEntries(new WaterTrackingCallback3(this, request, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        WaterGoalCompletionsRequest request = (WaterGoalCompletionsRequest) statsRequest;
        TreeMap treeMap = new TreeMap();
        // One month at zero completions is enough to keep the placeholder non-empty.
        treeMap.put(YearMonth.of(2021, 1), 0);
        return new WaterGoalCompletionsState(treeMap);
    }
}
