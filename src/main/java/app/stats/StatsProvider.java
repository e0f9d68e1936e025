/*
 * Base for request handlers whose result is ChartData: a series of dates and float values with
 * bounds, display flags, an optional highlight and an optional weight goal state used as a filter.
 * ChartData offers a blank EMPTY instance and two fixed ten-point samples. Both isInvalid and
 * isEmpty first ask whether the data equals EMPTY, so the field-wise equals decides which checks
 * run.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class StatsProvider<TRequest extends StatsRequest> implements RequestHandler<TRequest, StatsProvider.ChartData> {
    public static final class ChartData implements StatsValue {

        public static final ChartData EMPTY = new ChartData();
        /**
         * SAMPLE and EMPTY_SAMPLE hold the same points and differ only in isCompact.
         */
        public static final ChartData SAMPLE = ChartData.createSample(true);
        public static final ChartData EMPTY_SAMPLE = ChartData.createSample(false);

        /**
         * Builds ten consecutive days and ten fixed values, so the sizes match and the sample
         * passes isInvalid. Every value lies between the 72 and 74 bounds; the start value is -1,
         * with no highlight, no filter and isEnabled set.
         */
        public static ChartData createSample(boolean isCompact) {
            Float highValue = 72.8f;
            Float normalValue = 72.4f;

            ArrayList<LocalDate> sampleDates = new ArrayList<>();
            LocalDate date = LocalDate.of(2021, 1, 1);
            for (int i = 0; i < 10; i++) {
                sampleDates.add(date.plusDays(i));
            }
            ArrayList<Float> sampleValues = new ArrayList<>();
            sampleValues.add(72.2f);
            sampleValues.add(72.6f);
            sampleValues.add(normalValue);
            sampleValues.add(72.3f);
            sampleValues.add(73.6f);
            sampleValues.add(73.4f);
            sampleValues.add(highValue);
            sampleValues.add(normalValue);
            sampleValues.add(normalValue);
            sampleValues.add(highValue);

            return new ChartData(sampleDates, sampleValues, -1, 72, 74, isCompact, false, false, null, true, null);
        }

        /**
         * Every field keeps its default: null lists, highlight and filter, zero numbers and false
         * flags. EMPTY is built this way.
         */
        public ChartData() {
        }

        public ChartData(List<LocalDate> dates, ArrayList<Float> values, float startValue, float minValue, float maxValue, boolean isCompact, boolean isSmoothed, boolean isLabelled, Float highlightValue, boolean isEnabled, WeightGoalDetailLoader2.WeightGoalState valueFilter) {
            this.dates = dates;
            this.values = values;
            this.startValue = startValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.isCompact = isCompact;
            this.isSmoothed = isSmoothed;
            this.isLabelled = isLabelled;
            this.highlightValue = highlightValue;
            this.isEnabled = isEnabled;
            this.valueFilter = valueFilter;
        }

        public List<LocalDate> dates;
        public ArrayList<Float> values;
        public float startValue;
        public float minValue;
        public float maxValue;
        public boolean isCompact;
        public boolean isSmoothed;
        public boolean isLabelled;
        public Float highlightValue;
        public boolean isEnabled;

        public WeightGoalDetailLoader2.WeightGoalState valueFilter;

        @Override
        public final boolean isInvalid() {
            // Data equal to EMPTY skips the list checks, which its null lists would otherwise
            // fail.
            if (!ChartData.EMPTY.equals(this)) {
                if (dates == null) {
                    return true;
                }
                // Otherwise dates and values must both be non-null, dates non-empty, and both the
                // same size.
                if (values == null) {
                    return true;
                }
                if (dates.isEmpty()) {
                    return true;
                }

                if (dates.size() != values.size()) {
                    return true;
                }
            }

            // Data equal to EMPTY has a null filter, so this check only affects other data.
            if (valueFilter != null && valueFilter.isInvalid()) {
                return true;
            }

            return false;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || ChartData.class != o.getClass())
                return false;

            ChartData chartData = (ChartData)o;
            // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            return Float.compare(chartData.startValue, startValue) == 0
                    && Float.compare(chartData.minValue, minValue) == 0
                    && Float.compare(chartData.maxValue, maxValue) == 0
                    && isCompact == chartData.isCompact
                    && isSmoothed == chartData.isSmoothed
                    && isLabelled == chartData.isLabelled
                    && isEnabled == chartData.isEnabled
                    && Objects.equals(valueFilter, chartData.valueFilter)
                    && Objects.equals(dates, chartData.dates)
                    && Objects.equals(values, chartData.values)
                    && Objects.equals(highlightValue, chartData.highlightValue);
        }

        @Override
        public final int hashCode() {
            int result = valueFilter != null ? valueFilter.hashCode() : 0;
            result = 31 * result + (dates != null ? dates.hashCode() : 0);
            result = 31 * result + (values != null ? values.hashCode() : 0);
            // Both 0.0f and -0.0f hash to 0, because != treats them as equal. equals still tells
            // them apart, which is allowed, since unequal objects may share a hash.
            result = 31 * result + (startValue != 0.0f ? Float.floatToIntBits(startValue) : 0);
            result = 31 * result + (minValue != 0.0f ? Float.floatToIntBits(minValue) : 0);
            result = 31 * result + (maxValue != 0.0f ? Float.floatToIntBits(maxValue) : 0);
            result = 31 * result + (isCompact ? 1 : 0);
            result = 31 * result + (isSmoothed ? 1 : 0);
            result = 31 * result + (isLabelled ? 1 : 0);
            result = 31 * result + (highlightValue != null ? highlightValue.hashCode() : 0);
            result = 31 * result + (isEnabled ? 1 : 0);
            return result;
        }

        @Override
        public final boolean isEmpty() {
            // Data equal to EMPTY counts as empty. Otherwise the data is empty unless at least one
            // value is above zero, so a null list or a series of only zeros or negatives is empty
            // too.
            if (!ChartData.EMPTY.equals(this)) {
                int nonZeroCount = values != null ? (int)values.stream().filter(p -> p > 0)
                                                    .count() : 0;

                if (nonZeroCount > 0) {
                    return false;
                }
            }

            return true;
        }

    }
}
