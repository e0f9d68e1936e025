/*
 * Builds a per-weekday distribution of entry values. load resolves the request's text value
 * against its entries through resolveTextValue and continues in an OccurrenceLoadCallback.
 * createState returns a result with fixed values for every weekday. WeeklyDistributionRequest maps
 * the caller's period to a week-aligned one, WeeklyDistributionResult holds the weekday-to-value
 * map, and WeeklyAverageCalculator sums or averages each weekday's positive daily totals.
 */
package app.stats;

import android.content.Context;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.Loader;
import app.core2.FirstDayOfWeekSettings;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.AggregationType;
import app.stats2.StatsPeriod;
import app.ui.binding.UtilsHelper;
import app.util2.DayEntryUtils;
import app.util2.ThemeColors;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class WeeklyDistributionLoader2 extends BaseReportLoader {

    @Override
    public void load(StatsRequest request, StatsRequestCallback requestCallback) {
        WeeklyDistributionRequest weeklyDistributionRequest = (WeeklyDistributionRequest) request;

        resolveTextValue(weeklyDistributionRequest.entries, weeklyDistributionRequest.textValue,
                new OccurrenceLoadCallback(this, weeklyDistributionRequest, requestCallback));
    }

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        WeeklyDistributionRequest weeklyDistributionRequest = (WeeklyDistributionRequest) request;

        // Filling every day with zero in getWeekDayItems order first fixes the map's iteration
        // order to the configured week start, because the later puts only replace values of keys
        // already present.
        LinkedHashMap<DayOfWeek, Float> tempValues = new LinkedHashMap<>();
        for (Object dayOfWeek : (List<DayOfWeek>) Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems()) {
            tempValues.put((DayOfWeek) dayOfWeek, 0f);
        }

        tempValues.put(DayOfWeek.MONDAY, 10f);
        tempValues.put(DayOfWeek.TUESDAY, 8f);
        tempValues.put(DayOfWeek.WEDNESDAY, 15f);
        tempValues.put(DayOfWeek.THURSDAY, 14f);
        tempValues.put(DayOfWeek.FRIDAY, 8f);
        tempValues.put(DayOfWeek.SATURDAY, 6f);
        tempValues.put(DayOfWeek.SUNDAY, 5f);

        // The request's averageOnly flag is passed as the result's partial flag, while the
        // aggregation here is always SUM.
        return new WeeklyDistributionResult(weeklyDistributionRequest.colors, tempValues, AggregationType.SUM, weeklyDistributionRequest.averageOnly);
    }

    public static final class WeeklyDistributionRequest extends StatsRequest {
        public final OccurrenceWithinEntry entries;
        public EntryValued textValue;
        public final boolean averageOnly;
        public StatsPeriod period;
        public final LocalDate date;
        public final ThemeColors colors;
        public final AggregationType aggregation;
        public final LocalDate comparisonDate;

        public WeeklyDistributionRequest(OccurrenceWithinEntry entries, EntryValued textValue, ThemeColors colors,
                                  StatsPeriod period, LocalDate date, AggregationType aggregation,
                                  LocalDate comparisonDate, boolean averageOnly) {
            // The base request receives the caller's period, while the period field keeps the
            // mapped one.
            super(StatsDetailType.STATS_DETAIL_WEEKLY_DISTRIBUTION, entries, period, date, aggregation);

            this.entries = entries;
            this.textValue = textValue;
            this.averageOnly = averageOnly;

            // Thirty days map to four weeks and ninety days to twelve weeks, while seven days and
            // all time stay as they are. Any other period is only logged, which leaves period
            // null.
            if (StatsPeriod.LAST_SEVEN_DAYS.equals(period)) {
                this.period = StatsPeriod.LAST_SEVEN_DAYS;
            } else if (StatsPeriod.LAST_THIRTY_DAYS.equals(period)) {
                this.period = StatsPeriod.LAST_FOUR_WEEKS;
            } else if (StatsPeriod.LAST_NINETY_DAYS.equals(period)) {
                this.period = StatsPeriod.LAST_TWELVE_WEEKS;
            } else if (StatsPeriod.ALL_TIME.equals(period)) {
                this.period = StatsPeriod.ALL_TIME;
            } else {
                com.google.gson.internal.ErrorLogger.log("Unexpected period detected!");
            }

            this.date = date;
            this.colors = colors;
            this.aggregation = aggregation;
            this.comparisonDate = comparisonDate;
        }

    }

    public static final class WeeklyDistributionResult implements StatsValue {
        public final ThemeColors colors;
        public final LinkedHashMap<DayOfWeek, Float> values;
        public final AggregationType aggregation;
        public final boolean partial;

        public WeeklyDistributionResult(ThemeColors colors,
                                 LinkedHashMap<DayOfWeek, Float> values, AggregationType aggregation,
                                 boolean partial) {
            this.colors = colors;
            this.values = values;
            this.aggregation = aggregation;
            this.partial = partial;
        }

        @Override
        public boolean isInvalid() {
            // A result is valid only with exactly seven weekday keys; a map lacking SUNDAY has
            // size 6 and is invalid.
            return values.size() != 7;
        }

        @Override
        public boolean isEmpty() {
            // Empty when no weekday holds a non-null value above zero, so a map of all zeros
            // counts as empty.
            return !UtilsHelper.anyMatch(values.values(), value -> value != null && value > 0.0f);
        }
    }

    /**
     * Groups day entries by date and totals them per weekday. calculator and entries must be
     * assigned before load. Any averageMode other than AVERAGE, null included, keeps plain sums.
     */
    public static final class WeeklyAverageCalculator implements Loader {
        public EntryValued calculator;
        public AggregationType averageMode;
        public List<DayEntry> entries;

        @Override
        public Object load() {
            LinkedHashMap<DayOfWeek, Float> sumValues = new LinkedHashMap<>();
            LinkedHashMap<DayOfWeek, Integer> counts = new LinkedHashMap<>();

            // Grouping by date makes a weekday's count rise once per day, however many entries
            // that day holds.
            List<MultiDayEntry> forms = DayEntryUtils.groupDayEntriesByDate(this.entries);

            for (MultiDayEntry entry : forms) {
                DayOfWeek dayOfWeek = entry.m_localDate.getDayOfWeek();

                Float currentValue = sumValues.get(dayOfWeek);
                Integer currentCount = counts.get(dayOfWeek);

                if (currentValue == null) {
                    currentValue = 0f;
                }
                if (currentCount == null) {
                    currentCount = 0;
                }

                float value = 0f;
                for (DayEntry dayEntry : entry.m_dayEntries) {
                    float validValue = this.calculator.getValueWithinEntry(dayEntry);
                    // Values of zero or below are ignored, so a day with entries of 3 and -2
                    // totals 3, not 1.
                    if (validValue > 0) {
                        value += validValue;
                    }
                }

                sumValues.put(dayOfWeek, currentValue + value);

                // Only days with a positive total are counted, so zero days do not lower the
                // average: Mondays totalling 6, 0 and 4 give sum 10, count 2, average 5.
                if (value > 0) {
                    counts.put(dayOfWeek, currentCount + 1);
                }
            }

            if (AggregationType.AVERAGE.equals(this.averageMode)) {
                for (Map.Entry<DayOfWeek, Float> entry : sumValues.entrySet()) {
                    DayOfWeek dayOfWeek = entry.getKey();
                    Float value = entry.getValue();

                    Integer count = counts.get(dayOfWeek);

                    // A weekday whose days all totalled zero has no count entry, so it keeps its
                    // sum of 0 instead of being divided.
                    if ((count != null && count != 0) && value != null) {
                        // Replacing the value of an existing key is not a structural change, so
                        // the running entrySet iteration stays valid.
                        sumValues.put(dayOfWeek, value / count);
                    }
                }
            }

            // Keys exist only for weekdays with at least one grouped day, in order of first
            // occurrence, so the map can hold fewer than seven keys.
            return sumValues;
        }
    }
}
