/*
 * Loads a daily calorie average, with optional trend, for a period ending at a date. load passes
 * period, date and scale to the inherited loadRange, whose ranges go to WeightRangeListener
 * together with the request and callback. createState gives a zero placeholder.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import net.dordaren.data.entities.NumberScale;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;

public final class CaloriesDailyAverageStatistics extends BaseReportLoader {

    /**
     * All four values go to the StatsRequest constructor after the detail type, and are also kept
     * as typed fields for load.
     */
    public static final class CaloriesDailyAverageRequest extends StatsRequest {
        public final StatsPeriod dateRangeType;
        public final boolean includeTrend;
        public final LocalDate date;
        public final NumberScale numberScale;

        public CaloriesDailyAverageRequest(NumberScale numberScale, boolean includeTrend, StatsPeriod dateRangeType, LocalDate date) {
            super(StatsDetailType.CALORIES_DAILY_AVERAGE_AND_TREND, numberScale, includeTrend, dateRangeType, date);
            this.numberScale = numberScale;
            this.includeTrend = includeTrend;
            this.dateRangeType = dateRangeType;
            this.date = date;
        }
    }

    public static final class CaloriesDailyAverageState implements StatsValue {
        public final Float average;
        public final Float trend;
        public final boolean hasData;

        public CaloriesDailyAverageState(Float average, Float trend, boolean hasData) {
            this.average = average;
            this.trend = trend;
            this.hasData = hasData;
        }

        /**
         * Never empty; missing data is signalled by hasData instead.
         */
        @Override
        public final boolean isEmpty() {
            return false;
        }

        /**
         * A negative average marks the state invalid; a null average would throw when unboxed.
         */
        @Override
        public final boolean isInvalid() {
            return this.average < 0.0f;
        }
    }

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        CaloriesDailyAverageRequest avgReq = (CaloriesDailyAverageRequest) request;
        this.loadRange(avgReq.dateRangeType, avgReq.date, avgReq.numberScale,
                new WeightRangeListener(this, avgReq, callback));
    }

    /**
     * Zero average, no trend and hasData false: neither empty nor invalid.
     */
    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        return new CaloriesDailyAverageState(0.0f, null, false);
    }
}
