/*
 * Loads the daily average and trend for a number scale, and defines the request key and result
 * value used for it. load takes the range and compare range from the request when both are set.
 * Otherwise it derives them from the period through loadRange, or passes nulls when there is no
 * period. In each case DateRangeCallback3 receives the pair. createState gives a placeholder
 * result with average 0, no trend and no data.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.Objects;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;

public final class ScaleTrendCard extends BaseReportLoader {

    /**
     * Request key whose equality covers every field, so two requests match only when the base
     * part, scale, details, flag, period, both ranges and date all agree.
     */
    public static final class ScaleTrendRequest extends StatsRequest {
        public final OccurrenceWithinEntry scale;
        public final EntryValued scaleDetails;
        public final boolean includeAll;
        public final StatsPeriod metric;
        public final DateRange range;
        public final DateRange compareRange;
        public final LocalDate date;

        public ScaleTrendRequest(NumberScale numberScale, boolean includeAll, StatsPeriod statsPeriod, LocalDate localDate) {
            // The short form uses the scale as both occurrence and details and leaves both ranges
            // null, so load has to derive them from the period.
            this(numberScale, numberScale, includeAll, statsPeriod, null, null, localDate);
        }

        public ScaleTrendRequest(OccurrenceWithinEntry scale, EntryValued scaleDetails, boolean includeAll, StatsPeriod metric,
                DateRange range, DateRange compareRange, LocalDate date) {
            super(StatsDetailType.SCALE_DAILY_AVERAGE_AND_TREND, scale, scaleDetails, metric, range, compareRange, date);
            this.scale = scale;
            this.scaleDetails = scaleDetails;
            this.includeAll = includeAll;
            this.metric = metric;
            this.range = range;
            this.compareRange = compareRange;
            this.date = date;
        }

        @Override // app.stats.StatsRequest
        public final boolean equals(Object obj) {
            if (obj instanceof ScaleTrendRequest) {
                ScaleTrendRequest other = (ScaleTrendRequest) obj;
                // The base comparison runs first, and any difference there ends the check.
                if (!super.equals(obj)) {
                    return false;
                }
                return this.includeAll == other.includeAll && Objects.equals(this.scale, other.scale)
                        && Objects.equals(this.scaleDetails, other.scaleDetails) && this.metric == other.metric
                        && Objects.equals(this.range, other.range) && Objects.equals(this.compareRange, other.compareRange)
                        && Objects.equals(this.date, other.date);
            }
            return false;
        }

        @Override // app.stats.StatsRequest
        public final int hashCode() {
            // The base hash is mixed in with every field that equals compares, keeping equal
            // requests at equal hashes.
            return Objects.hash(Integer.valueOf(super.hashCode()), this.scale, this.scaleDetails, this.metric, this.range, this.compareRange, this.date, Boolean.valueOf(this.includeAll));
        }
    }

    public static final class ScaleTrendResult implements StatsValue {
        public final Float average;
        public final boolean hasData;
        public final Float trend;

        public ScaleTrendResult(Float average, Float trend, boolean hasData) {
            this.average = average;
            this.trend = trend;
            this.hasData = hasData;
        }

        @Override // app.stats.StatsValue
        public final boolean isEmpty() {
            // Never reports empty, even for the placeholder with hasData false.
            return false;
        }

        @Override // app.stats.StatsValue
        public final boolean isInvalid() {
            // A negative average marks the result invalid; average must be non-null here because
            // it is unboxed.
            return this.average.floatValue() < 0.0f;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ScaleTrendResult)) {
                return false;
            }
            ScaleTrendResult scaleTrendResult = (ScaleTrendResult) obj;
            return this.hasData == scaleTrendResult.hasData && Objects.equals(this.average, scaleTrendResult.average) && Objects.equals(this.trend, scaleTrendResult.trend);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.average, this.trend, Boolean.valueOf(this.hasData));
        }
    }

    @Override // app.stats.BaseReportLoader
    public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        ScaleTrendRequest scaleTrendRequest = (ScaleTrendRequest) statsRequest;
        DateRangeCallback3 dateRangeCallback3 = new DateRangeCallback3(this, scaleTrendRequest, statsRequestCallback);
        DateRange dateRange = scaleTrendRequest.range;
        // Both ranges must be present to be used directly; with only one of them the period
        // decides.
        if (dateRange == null || scaleTrendRequest.compareRange == null) {
            StatsPeriod statsPeriod = scaleTrendRequest.metric;
            if (statsPeriod == null) {
                // With neither full ranges nor a period, the callback receives null for both.
                dateRangeCallback3.accept(null, null);
                return;
            } else {
                loadRange(statsPeriod, scaleTrendRequest.date, scaleTrendRequest.scale, new DateRangeForwarder(dateRangeCallback3));
                return;
            }
        }
        dateRangeCallback3.accept(dateRange, scaleTrendRequest.compareRange);
    }

    @Override // app.stats.BaseReportLoader
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        ScaleTrendRequest scaleTrendRequest = (ScaleTrendRequest) statsRequest;
        // The request is cast but not read, so every request gets the same placeholder.
        return new ScaleTrendResult(Float.valueOf(0.0f), null, false);
    }
}
