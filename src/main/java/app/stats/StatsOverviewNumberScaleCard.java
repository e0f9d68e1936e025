/*
 * Builds the overview card for a number scale by requesting its history from the stats service and
 * turning it into a result through DistributionHandler. The request key is the scale, date and
 * period, and the result pairs a single value with a chart model. createState supplies a sample
 * state of seven days ending today with fixed values. It uses the scale's maximum and color with a
 * seven-day sum.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Objects;

import net.dordaren.data.entities.NumberScale;

import app.core2.StatsRequestCallback;
import app.stats2.AggregationType;
import app.stats2.StatsPeriod;
import app.ui4.ScaleBinder;
import app.util2.ThemeColors;

public final class StatsOverviewNumberScaleCard extends BaseReportLoader {

    public static final class StatsOverviewRequest extends StatsRequest {
        public final LocalDate date;
        public final StatsPeriod metric;
        public final NumberScale scale;

        public StatsOverviewRequest(LocalDate localDate, NumberScale numberScale, StatsPeriod statsPeriod) {
            // The base request receives only the scale id, while equals here compares the whole
            // NumberScale. numberScale must be non-null because getId is called on it.
            super(StatsDetailType.STATS_OVERVIEW_NUMBER_SCALE, Long.valueOf(numberScale.getId()), localDate, statsPeriod);
            this.scale = numberScale;
            this.date = localDate;
            this.metric = statsPeriod;
        }

        @Override // app.stats.StatsRequest
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The getClass comparison requires the exact type, and the base fields must match
            // before the own fields are checked.
            if (obj == null || StatsOverviewRequest.class != obj.getClass() || !super.equals(obj)) {
                return false;
            }
            StatsOverviewRequest statsOverviewRequest = (StatsOverviewRequest) obj;
            if (!Objects.equals(this.scale, statsOverviewRequest.scale) || !Objects.equals(this.date, statsOverviewRequest.date)) {
                return false;
            }
            return this.metric == statsOverviewRequest.metric;
        }

        @Override // app.stats.StatsRequest
        public final int hashCode() {
            // A 31-multiplier chain over the base hash, scale, date and period, with 0 for null
            // fields. It covers the same fields as equals.
            int hashCode = super.hashCode() * 31;
            NumberScale numberScale = this.scale;
            int scaleHash = (hashCode + (numberScale != null ? numberScale.hashCode() : 0)) * 31;
            LocalDate localDate = this.date;
            int dateHash = (scaleHash + (localDate != null ? localDate.hashCode() : 0)) * 31;
            StatsPeriod statsPeriod = this.metric;
            return dateHash + (statsPeriod != null ? statsPeriod.hashCode() : 0);
        }
    }

    public static final class StatsOverviewResult implements StatsValue {
        public final ScaleBinder.ScaleModel data;
        public final float value;

        public StatsOverviewResult(float value, ScaleBinder.ScaleModel scaleModel) {
            this.value = value;
            this.data = scaleModel;
        }

        @Override // app.stats.StatsValue
        public final boolean isEmpty() {
            // Empty only when the model equals ScaleModel.EMPTY.
            return ScaleBinder.ScaleModel.EMPTY.equals(this.data);
        }

        @Override // app.stats.StatsValue
        public final boolean isInvalid() {
            return false;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || StatsOverviewResult.class != obj.getClass()) {
                return false;
            }
            StatsOverviewResult statsOverviewResult = (StatsOverviewResult) obj;
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. Both
            // zeros hash to 0 below, which keeps hashCode consistent with this check.
            if (Float.compare(statsOverviewResult.value, this.value) != 0) {
                return false;
            }
            // data must be non-null here or this throws NullPointerException.
            return this.data.equals(statsOverviewResult.data);
        }

        @Override
        public final int hashCode() {
            float value = this.value;
            return this.data.hashCode() + ((value != 0.0f ? Float.floatToIntBits(value) : 0) * 31);
        }
    }

    @Override // app.stats.BaseReportLoader
    public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        StatsOverviewRequest statsOverviewRequest = (StatsOverviewRequest) statsRequest;
        statsService().sendRequestWithCallback(new ScaleHistoryDetailLoader.ScaleHistoryParams(statsOverviewRequest.date, statsOverviewRequest.scale, statsOverviewRequest.metric), new DistributionHandler(this, statsOverviewRequest, statsRequestCallback));
    }

    @Override // app.stats.BaseReportLoader
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        StatsOverviewRequest statsOverviewRequest = (StatsOverviewRequest) statsRequest;
        NumberScale numberScale = statsOverviewRequest.scale;
        ArrayList dates = new ArrayList();
        LocalDate now = LocalDate.now();
        // Seven dates from today backwards, index 0 being today, matching the seven sample values
        // below in count.
        for (int i = 0; i < 7; i++) {
            dates.add(now.minusDays(i));
        }
        ArrayList values = new ArrayList();
        values.add(Float.valueOf(500.0f));
        values.add(Float.valueOf(1000.0f));
        values.add(Float.valueOf(1250.0f));
        values.add(Float.valueOf(1500.0f));
        values.add(Float.valueOf(1350.0f));
        values.add(Float.valueOf(900.0f));
        values.add(Float.valueOf(700.0f));
        float maximum = numberScale.getMaximum();
        ThemeColors color = numberScale.getColor();
        AggregationType aggregationType = AggregationType.SUM;
        StatsPeriod statsPeriod = StatsPeriod.LAST_SEVEN_DAYS;
        return new StatsOverviewResult(1200.0f, new ScaleBinder.ScaleModel(statsOverviewRequest.scale, new app.stats.ScaleHistoryDetailLoader.ScaleHistoryChartData(dates, values, maximum, statsPeriod, color, aggregationType, numberScale, false), null));
    }
}
