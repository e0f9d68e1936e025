/*
 * Serves water goal success rate and trend. load has ReminderSettingsView load entries, passing a
 * DrinkStatsLoaderCallback that holds the request and callback, and createState returns zero
 * success and zero trend.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.StatsPeriod;

public final class WaterGoalDetailProvider implements RequestHandler {
    @Override
    public final void load(final StatsRequest request, final StatsRequestCallback callback) {
        // The cast to WaterGoalDetailRequest fails with ClassCastException for any other request
        // type.
        Modules.get(ReminderSettingsView.class).loadEntries(new DrinkStatsLoaderCallback(this, (WaterGoalDetailRequest) request, callback));
    }

    @Override
    public final StatsValue createState(final Context context, final StatsRequest statsRequest) {
        final WaterGoalDetailRequest waterGoalDetailRequest = (WaterGoalDetailRequest) statsRequest;
        final Float zero = 0.0f;
        return new WaterGoalDetailData(zero, zero);
    }

    public static final class WaterGoalDetailData implements StatsValue {
        /**
         * Success and trend are boxed floats; isInvalid unboxes success, and a negative value
         * marks the state invalid.
         */
        public final Float success;
        public final Float trend;

        public WaterGoalDetailData(final Float success, final Float trend) {
            this.success = success;
            this.trend = trend;
        }

        @Override
        public final boolean isInvalid() {
            return this.success < 0.0f;
        }

        @Override
        public final boolean isEmpty() {
            // Never empty, so a zero success still counts as data to show.
            return false;
        }
    }

    public static final class WaterGoalDetailRequest extends StatsRequest {
        public final LocalDate date;
        public final StatsPeriod period;

        public WaterGoalDetailRequest(final LocalDate date, final StatsPeriod period) {
            // Period and date are passed to StatsRequest as arguments and are also kept in fields.
            super(StatsDetailType.WATER_GOAL_DETAIL_SUCCESS_RATE_AND_TREND, period, date);
            this.date = date;
            this.period = period;
        }
    }
}
