/*
 * Loads the history chart of a scale's values over a period. load resolves the text value for the
 * request's entity and scale and continues in CountEntityCallback. ScaleAverageTask turns day
 * entries into one value per calendar day, summed or averaged, and smooths long series.
 * ScaleHistoryChartData is the resulting state, and createState returns a fixed sample series.
 */
package app.stats;

import android.content.Context;

import app.callback.Loader;
import app.core2.StatsRequestCallback;
import app.di2.Pair2;
import app.store.AiDish;
import app.stats2.AggregationType;
import app.stats2.StatsPeriod;
import app.util2.ThemeColors;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScaleWithValues;

public final class ScaleHistoryDetailLoader extends BaseReportLoader {

    /**
     * Only the int constructor returns normally. Its argument is unused, and both lists stay null
     * until assigned.
     */
    public static final class ChartSeries {
        public ArrayList dates;
        public ArrayList values;

        public ChartSeries() {
            throw null;
        }

        public ChartSeries(int i) {}
    }

    /**
     * dateRange, dayEntries, scale and valueRange must all be set before load runs, because load
     * reads each of them without defaults.
     */
    public static final class ScaleAverageTask implements Loader {

        public DateRange dateRange;

        public List<DayEntry> dayEntries;

        public EntryValued scale;

        /**
         * first and second are the lower and upper limits on which values take part in smoothing.
         */
        public Pair2<Float, Float> valueRange;

        public AggregationType aggregation;

        public ScaleAverageTask() {}

        @Override
        public final Object load() {
            Pair2<Float, Float> range = valueRange;
            AggregationType aggregationType = aggregation;

            Map<LocalDate, Float> totals = new TreeMap<>();
            Map<LocalDate, Integer> counts = new TreeMap<>();

            // Every day from start to end inclusive is seeded with 0, so days without entries
            // still show as 0. The TreeMap keeps the dates in order.
            for (LocalDate d = dateRange.getFrom(); !d.isAfter(dateRange.getTo()); d = d.plusDays(1)) {
                totals.put(d, 0F);
                counts.put(d, 0);
            }

            for (DayEntry dayEntry : dayEntries) {
                LocalDate date = dayEntry.getLocalDate();
                float value = scale.getValueWithinEntry(dayEntry);
                Float total = totals.get(date);
                // An entry dated outside the range is logged and added as a new key, so it also
                // appears in the output series.
                if (total == null) {
                    ErrorLogger.log("Value is null. Should not happen!");
                    total = 0F;
                }
                totals.put(date, total + value);

                // Counts are tracked only for AVERAGE; any other aggregation leaves the totals as
                // sums.
                if (AggregationType.AVERAGE.equals(aggregationType)) {
                    Integer count = counts.get(date);
                    if (count == null) {
                        ErrorLogger.log("Count is null. Should not happen!");
                        count = 0;
                    }
                    counts.put(date, count + 1);
                }
            }

            if (AggregationType.AVERAGE.equals(aggregationType)) {
                for (Map.Entry<LocalDate, Float> entry : totals.entrySet()) {
                    LocalDate date = entry.getKey();
                    Float total = entry.getValue();
                    Integer count = counts.get(date);
                    // Days with no entries keep their 0 total, which avoids dividing by zero. For
                    // example, entries of 2, 4 and 6 on one day give 12 / 3 = 4.
                    if (total != null && count != null && count != 0) {
                        totals.put(date, total / count);
                    }
                }
            }

            ArrayList<Float> values = new ArrayList<>(totals.values());
            float min = range.first;
            float max = range.second;

            // Long series are smoothed with a moving average over the values inside the range
            if (values.size() > 200) {
                // step is 0 below 1000 values, which gives a window of 9 (offsets -4 to 4). 2500
                // values give step 2 and a window of 11. The window is always odd, so it is
                // centred on i.
                int step = values.size() / 1000;
                int windowSize = step + (step % 2 == 0 ? 0 : 1) + 9;
                // Sums read from the unsmoothed values list and results go into this copy, so a
                // smoothed point never feeds into its neighbours.
                ArrayList<Float> smoothed = new ArrayList<>(values);
                for (int i = 0; i < values.size(); i++) {
                    int count = 0;
                    float sum = 0.0F;
                    for (int offset = -windowSize / 2; offset <= windowSize / 2; offset++) {
                        int index = i + offset;
                        if (index >= 0 && index < values.size()) {
                            float value = values.get(index);
                            // If every point in a window lies outside min..max, the point keeps
                            // its unsmoothed value.
                            if (value >= min && value <= max) {
                                sum += value;
                                count++;
                            }
                        }
                    }
                    if (count > 0) {
                        smoothed.set(i, sum / count);
                    }
                }
                values = smoothed;
            }

            // dates and values both come from the same TreeMap in key order, and smoothing keeps
            // the size, so index i of each list belongs together.
            ArrayList dates = new ArrayList<>(totals.keySet());

            ChartSeries series = new ChartSeries(0);
            series.dates = dates;
            series.values = values;
            return series;
        }
    }

    public static final class ScaleHistoryParams extends StatsRequest {
        public final OccurrenceWithinEntry entity;
        public EntryValued scale;
        public final StatsPeriod scope;
        public final LocalDate date;
        public final AggregationType aggregation;
        public final ThemeColors color;

        /**
         * Shorter constructor that uses the number scale as both entity and scale, sums per day
         * and takes the scale's own color.
         */
        public ScaleHistoryParams(LocalDate date, NumberScale entity, StatsPeriod scope) {
            this(entity, entity, scope, date, AggregationType.SUM, entity.getColor());
        }

        public ScaleHistoryParams(OccurrenceWithinEntry entity, NumberScale scale, StatsPeriod scope, LocalDate date, AggregationType aggregation, ThemeColors color) {
            super(StatsDetailType.STATS_DETAIL_SCALE_HISTORY, entity, scope, date, aggregation);
            this.entity = entity;
            this.scale = scale;
            this.scope = scope;
            this.date = date;
            this.aggregation = aggregation;
            this.color = color;
        }
    }

    /**
     * Holds parallel dates and values lists together with the settings of the request.
     */
    public static final class ScaleHistoryChartData implements StatsValue {
        public final ArrayList dates;
        public final ArrayList values;
        public final float maxValue;
        public final StatsPeriod scope;
        public final ThemeColors color;
        public final AggregationType aggregation;
        public final Object textScale;
        public final boolean highlighted;

        public ScaleHistoryChartData(ArrayList dates, ArrayList values, float maxValue, StatsPeriod scope, ThemeColors color, AggregationType aggregation, Object textScale, boolean highlighted) {
            this.dates = dates;
            this.values = values;
            this.maxValue = maxValue;
            this.scope = scope;
            this.color = color;
            this.aggregation = aggregation;
            this.textScale = textScale;
            this.highlighted = highlighted;
        }

        @Override
        public final boolean equals(Object o) {
            boolean isEqual;
            if (this == o) {
                isEqual = true;
            } else if (o != null && getClass() == o.getClass()) {
                ScaleHistoryChartData entries = (ScaleHistoryChartData) o;
                isEqual = Float.compare(entries.maxValue, this.maxValue) == 0 &&
                        this.highlighted == entries.highlighted &&
                        this.dates.equals(entries.dates) &&
                        this.values.equals(entries.values) &&
                        this.scope == entries.scope &&
                        this.color == entries.color &&
                        this.aggregation == entries.aggregation &&
                        this.textScale.equals(entries.textScale);
            } else {
                isEqual = false;
            }
            return isEqual;
        }

        @Override
        public final int hashCode() {
            int valuesResult = values.hashCode() + dates.hashCode() * 31;
            int hashCode = this.maxValue != 0.0F ? Float.floatToIntBits(this.maxValue) : 0;
            boolean highlighted = this.highlighted;
            return (((((valuesResult * 31 + hashCode) * 31 + scope.hashCode()) * 31 + color.hashCode()) * 31 + aggregation.hashCode()) * 31 + textScale.hashCode()) * 31 + (highlighted ? 1 : 0);
        }

        @Override
        public final boolean isInvalid() {
            return dates.isEmpty() || values.isEmpty() || dates.size() != values.size();
        }

        @Override
        public final boolean isEmpty() {
            int count = 0;
            if (values != null) {
                for (Iterator iterator = values.iterator(); iterator.hasNext(); count += ((Float) iterator.next()).floatValue() > 0.0F ? 1 : 0) {
                }
            }
            return count == 0;
        }
    }

    @Override
    public final void load(StatsRequest params, StatsRequestCallback callback) {
        ScaleHistoryParams mealsHistoryParams = (ScaleHistoryParams) params;
        BaseReportLoader.resolveTextValue(mealsHistoryParams.entity, mealsHistoryParams.scale, new CountEntityCallback(this, mealsHistoryParams, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequestParams) {
        ScaleHistoryParams mealsHistoryParams = (ScaleHistoryParams) statsRequestParams;
        Map<LocalDate, Float> treeMap = new TreeMap<>();
        LocalDate of = LocalDate.of(2021, 1, 1);
        treeMap.put(of, 1.5F);
        treeMap.put(of.plusDays(1), 2.5F);
        treeMap.put(of.plusDays(2), 3F);
        treeMap.put(of.plusDays(3), 3.5F);
        treeMap.put(of.plusDays(4), 3.8F);
        treeMap.put(of.plusDays(5), 4F);
        treeMap.put(of.plusDays(6), 4.5F);
        treeMap.put(of.plusDays(7), 5F);
        treeMap.put(of.plusDays(8), 4F);
        treeMap.put(of.plusDays(9), 3.5F);
        treeMap.put(of.plusDays(10), 3.5F);
        treeMap.put(of.plusDays(11), 3.5F);
        treeMap.put(of.plusDays(12), 3F);
        treeMap.put(of.plusDays(13), 3F);
        treeMap.put(of.plusDays(14), 4F);
        treeMap.put(of.plusDays(15), 4.5F);
        treeMap.put(of.plusDays(16), 4.5F);
        treeMap.put(of.plusDays(17), 5F);
        treeMap.put(of.plusDays(18), 5F);
        treeMap.put(of.plusDays(19), 4F);
        treeMap.put(of.plusDays(20), 3F);
        treeMap.put(of.plusDays(21), 2.5F);
        treeMap.put(of.plusDays(22), 2.5F);
        treeMap.put(of.plusDays(23), 3F);
        treeMap.put(of.plusDays(24), 3F);
        treeMap.put(of.plusDays(25), 2.5F);
        TextScaleWithValues textScale = AiDish.HEALTH.createEntity(context, ThemeColors.CUSTOM_1, 0);
        return new ScaleHistoryChartData(new ArrayList<>(treeMap.keySet()), new ArrayList<>(treeMap.values()), 5F, mealsHistoryParams.scope, mealsHistoryParams.color, mealsHistoryParams.aggregation, textScale, false);
    }
}
