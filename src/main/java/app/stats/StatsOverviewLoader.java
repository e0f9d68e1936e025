package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import app.ui4.TextScaleBinder;
import net.dordaren.data.entities.TextScaleWithValues;

/**
 * The overview card of a text scale: how often each value was picked over the period and, for a
 * meal scale while meal times are on, the average value per meal.
 */
public final class StatsOverviewLoader implements RequestHandler {

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        StatsOverviewRequest request = (StatsOverviewRequest) statsRequest;
        TextScaleDistributionLoader.TextScaleDistributionParams distributionParams =
                new TextScaleDistributionLoader.TextScaleDistributionParams(request.textScale.getTextScale(), request.period, request.date);
        BaseReportLoader.statsService().sendRequestWithCallback(distributionParams, new TextScaleDistributionCallback(this, request, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        StatsOverviewRequest request = (StatsOverviewRequest) statsRequest;
        // The preview shows the sample distribution of the requested scale, without meal averages.
        TextScaleDistributionLoader.TextScaleDistributionResult distribution = (TextScaleDistributionLoader.TextScaleDistributionResult)
                new TextScaleDistributionLoader().createState(context, new TextScaleDistributionLoader.TextScaleDistributionParams(request.textScale.getTextScale(), request.period, request.date));
        return new StatsOverviewState(new TextScaleBinder.TextScaleModel(request.textScale, distribution, null));
    }

    public static final class StatsOverviewRequest extends StatsRequest {
        public final LocalDate date;
        public final TextScaleWithValues textScale;
        public final StatsPeriod period;

        public StatsOverviewRequest(LocalDate date, TextScaleWithValues textScale, StatsPeriod period) {
            // The scale id is read here, so textScale must be non-null.
            super(StatsDetailType.STATS_OVERVIEW_TEXT_SCALE, Long.valueOf(textScale.getId()), date, period);
            this.date = date;
            this.textScale = textScale;
            this.period = period;
        }
    }

    public static final class StatsOverviewState implements StatsValue {
        public final TextScaleBinder.TextScaleModel value;

        public StatsOverviewState(TextScaleBinder.TextScaleModel value) {
            this.value = value;
        }

        @Override
        public final boolean isInvalid() {
            return this.value == null;
        }

        @Override
        public final boolean isEmpty() {
            // Empty when no value of the scale was picked in the period.
            return this.value.distribution == null || this.value.distribution.isEmpty();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || StatsOverviewState.class != obj.getClass()) {
                return false;
            }
            return this.value.equals(((StatsOverviewState) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }
    }
}
