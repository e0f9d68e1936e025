/*
 * Starts a monthly trend load. It asks ReminderSettingsView for entries, and WaterTrackingCallback
 * receives them along with the date one month before the request date. createState returns sample
 * preview data, whatever the request.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class MonthlyTrendDataLoader extends StatsPreviewData {

    public static final class MonthlyTrendRequest extends StatsRequest {
        public LocalDate date;

        /**
         * The date field is not set here. It must be assigned before load, which reads it.
         */
        public MonthlyTrendRequest(StatsDetailType type, Object[] params) {
            super(type, params);
        }
    }

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        MonthlyTrendRequest monthRequest = (MonthlyTrendRequest) request;
        // minusMonths clamps to the last valid day. For example, 31 March 2024 gives 29 February
        // 2024.
        LocalDate monthAgo = monthRequest.date.minusMonths(1);
        Modules.get(ReminderSettingsView.class)
               .loadEntries(new WaterTrackingCallback(this, monthAgo, monthRequest, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        MonthlyTrendRequest monthRequest = (MonthlyTrendRequest) statsRequest;
        return StatsPreviewData.sample();
    }
}
