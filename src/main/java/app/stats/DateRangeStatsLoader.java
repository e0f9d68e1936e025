/*
 * Loads weight statistics for a pair of date ranges: load starts a weight-stats request and hands
 * both ranges, today's date and a false flag to ObjectiveResultCallback, which continues the chain
 * and reports to the request callback. createState returns the shared empty sample.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.core2.WeightService;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;

public final class DateRangeStatsLoader extends StatsProvider {

    public static final class DateRangeRequest extends StatsRequest {
        public final DateRange from;
        public final DateRange to;

        public DateRangeRequest(DateRange dateRange, DateRange dateRange2) {
            // Both ranges go into the base request's params, so two requests are equal only when
            // both ranges match.
            super(StatsDetailType.REPORT_WEIGHT_DATE_RANGE, dateRange, dateRange2);
            this.from = dateRange;
            this.to = dateRange2;
        }
    }

    @Override // app.stats.StatsProvider
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        DateRangeRequest dateRangeRequest = (DateRangeRequest) request;
        LocalDate localDateNow = LocalDate.now();
        DateRange dateRange = dateRangeRequest.from;
        DateRange dateRange2 = dateRangeRequest.to;
        Modules.get(WeightService.class).loadWeightStats(new ObjectiveResultCallback(this, dateRange, dateRange2, false, localDateNow, callback));
    }

    @Override // app.stats.StatsProvider
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        DateRangeRequest dateRangeRequest = (DateRangeRequest) statsRequest;
        return StatsProvider.ChartData.EMPTY_SAMPLE;
    }
}
