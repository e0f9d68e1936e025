/*
 * Loads how often an occurrence entity appears over a period, together with the previous period's
 * value. load resolves the ranges through the base loadRange, and AverageValueRangeListener
 * continues from there. requestTagFrequency loads the day entries for a range, and
 * TagTrendRangeCallback adds them up in the background. The request and result types both define
 * value equality, so identical requests or results compare equal.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.Objects;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.stats2.AverageMode;
import app.stats2.StatsPeriod;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class TagFrequencyLoader extends BaseReportLoader {

    /**
     * The same entity, value, period and date are also handed to the base request, together with
     * the TAG_FREQUENCY_AND_TREND type.
     */
    public static final class TagFrequencyRequest extends StatsRequest {
        public final OccurrenceWithinEntry entity;
        public final StatsPeriod period;
        public final LocalDate date;
        public final EntryValued value;

        public TagFrequencyRequest(OccurrenceWithinEntry entity, EntryValued value, StatsPeriod period, LocalDate date) {
            super(StatsDetailType.TAG_FREQUENCY_AND_TREND, entity, value, period, date);
            this.entity = entity;
            this.value = value;
            this.period = period;
            this.date = date;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            if (!super.equals(o)) {
                return false;
            }
            TagFrequencyRequest request = (TagFrequencyRequest) o;
            if (!Objects.equals(this.entity, request.entity)) {
                return false;
            }
            if (!Objects.equals(this.value, request.value)) {
                return false;
            }
            if (this.period != request.period) {
                return false;
            }
            return Objects.equals(this.date, request.date);
        }

        @Override
        public final int hashCode() {
            int i = 0;
            int result = super.hashCode();
            int hashCode;
            if (this.entity != null) {
                hashCode = this.entity.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + (result * 31)) * 31;
            if (this.value != null) {
                result = this.value.hashCode();
            } else {
                result = 0;
            }
            result = (hashCode + result) * 31;
            if (this.period != null) {
                hashCode = this.period.hashCode();
            } else {
                hashCode = 0;
            }
            result = (result + hashCode) * 31;
            if (this.date != null) {
                i = this.date.hashCode();
            }
            return result + i;
        }
    }

    /**
     * Holds the average for the current period, the previous period's average, and the mode.
     */
    public static final class TagFrequencyResult implements StatsValue {
        public final Float average;
        public final Float previousAverage;
        public final AverageMode mode;

        public TagFrequencyResult(AverageMode mode, Float average, Float prevAverage) {
            this.mode = mode;
            this.average = average;
            this.previousAverage = prevAverage;
        }

        @Override
        public final boolean isInvalid() {
            return this.average != null && this.average.floatValue() < 0.0f;
        }

        @Override
        public final boolean isEmpty() {
            return this.average == null || this.average.floatValue() == 0.0f;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TagFrequencyResult that = (TagFrequencyResult) o;
            if (this.mode != that.mode) {
                return false;
            }
            if (!Objects.equals(this.average, that.average)) {
                return false;
            }
            return Objects.equals(this.previousAverage, that.previousAverage);
        }

        @Override
        public final int hashCode() {
            int i = 0;
            int result = this.mode != null ? this.mode.hashCode() : 0;
            result = ((result * 31) + (this.average != null ? this.average.hashCode() : 0)) * 31;
            if (this.previousAverage != null) {
                i = this.previousAverage.hashCode();
            }
            return result + i;
        }
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        TagFrequencyRequest request = (TagFrequencyRequest) statsRequest;
        // The ranges follow the shared base rules. AverageValueRangeListener carries on with the
        // request and the stats callback.
        loadRange(request.period, request.date, request.entity, new AverageValueRangeListener(this, request, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        TagFrequencyRequest request = (TagFrequencyRequest) statsRequest;
        // Returns fixed values whatever the request holds: no mode, an average of 8 and a previous
        // average of 2.
        return new TagFrequencyResult(null, Float.valueOf(8.0f), Float.valueOf(2.0f));
    }

    /**
     * A null range answers null right away, without a query. Otherwise the entity's entries in the
     * range are loaded and added up through TagTrendRangeCallback.
     */
    public static void requestTagFrequency(TagFrequencyLoader loader, DateRange totalRange, TagFrequencyRequest request, ResultListener callback) {
        if (totalRange != null) {
            RequestHandler.dataRequests().loadDayEntriesInRange(totalRange.getFrom(), totalRange.getTo(), request.entity, new TagTrendRangeCallback(request, callback));
        } else {
            callback.onResult(null);
        }
    }
}
