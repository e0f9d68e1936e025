/*
 * Defines the chart value that chart requests produce, plus a fixed sample of it. ChartData holds
 * parallel lists of dates, values and selection flags, along with the value range and a compact
 * flag. sampleData builds ten days of fixed values with nothing selected.
 */
package app.stats;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.ui.binding.UtilsHelper;

public abstract class ChartLoader<TRequest extends StatsRequest> implements RequestHandler<TRequest, ChartLoader.ChartData> {

    public static final class ChartData implements StatsValue {
        public final List<LocalDate> dates;
        public final List<Float> values;
        public final float minValue;
        public final float maxValue;
        public final List<Boolean> selected;
        public final boolean isCompact;

        public ChartData(List<LocalDate> dates, List<Float> values, float minValue, float maxValue, List<Boolean> selected, boolean isCompact) {
            this.dates = dates;
            this.values = values;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.selected = selected;
            this.isCompact = isCompact;
        }

        /**
         * Dates and values must pair one to one, while selection flags may be fewer than the
         * values but not more. Example: 10 dates, 10 values and 11 flags is invalid, while 10/10/4
         * is valid.
         */
        @Override
        public boolean isInvalid() {
            return (this.dates.size() != this.values.size()) || (this.selected.size() > this.values.size());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChartData)) {
                return false;
            }
            ChartData chartData = (ChartData) obj;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==. This keeps equals in line with hashCode's hashing of boxed Floats.
            return Float.compare(this.minValue, chartData.minValue) == 0 &&
                    Float.compare(this.maxValue, chartData.maxValue) == 0 &&
                    this.isCompact == chartData.isCompact &&
                    Objects.equals(this.dates, chartData.dates) &&
                    Objects.equals(this.values, chartData.values) &&
                    Objects.equals(this.selected, chartData.selected);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.dates, this.values, this.minValue, this.maxValue, this.selected, this.isCompact);
        }

        @Override
        public boolean isEmpty() {
            // Emptiness is judged from the dates alone, so data with values but no dates counts as
            // empty.
            return this.dates.isEmpty();
        }
    }

    public static ChartData sampleData() {
        LocalDate sampleStart = LocalDate.of(2021, Month.JANUARY, 1);
        Float minVal = 500.0f;
        Float maxVal = 1000.0f;
        Float midLow = 250.0f;
        Float midHigh = 750.0f;

        ArrayList<LocalDate> datesList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Ten consecutive days from the fixed start date, one for each value added below.
            datesList.add(sampleStart.plusDays(i));
        }

        ArrayList<Float> valuesList = new ArrayList<>();
        valuesList.add(midLow);
        valuesList.add(midHigh);
        valuesList.add(maxVal);
        valuesList.add(minVal);
        valuesList.add(midLow);
        valuesList.add(minVal);
        valuesList.add(midHigh);
        valuesList.add(1750.0f);
        valuesList.add(midHigh);
        valuesList.add(maxVal);

        // The upper bound is computed from the values through UtilsHelper.maxFloat rather than
        // written out, while the lower bound passed below is fixed at zero.
        float maxValue = UtilsHelper.maxFloat(valuesList);

        // One FALSE per value, copied out of the fixed-size nCopies list into a mutable list, so
        // the selection starts cleared and has the same length as the values.
        List<Boolean> selectedList = new ArrayList<>(Collections.nCopies(valuesList.size(), Boolean.FALSE));
        return new ChartData(datesList, valuesList, 0.0f, maxValue, selectedList, false);
    }
}
