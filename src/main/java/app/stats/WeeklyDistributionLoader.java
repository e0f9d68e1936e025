/*
 * Serves the calories weekly distribution chart. The header maps the selected stats period to the
 * period used for loading. load calls loadRange with that period, the date and the number scale,
 * and a WeekdayDistributionLoader builds the per-weekday values. createState returns a fixed
 * sample distribution in the same state type.
 */
package app.stats;

import java.util.List;
import android.content.Context;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.LinkedHashMap;

import net.dordaren.data.entities.NumberScale;

import app.core2.FirstDayOfWeekSettings;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.AggregationType;
import app.stats2.StatsPeriod;
import app.store.WeightReminderItem;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;

public final class WeeklyDistributionLoader extends BaseReportLoader {

    public static final class WeeklyDistributionState implements StatsValue {
        public final ThemeColors color;
        public final LinkedHashMap<DayOfWeek, Float> values;

        public WeeklyDistributionState(ThemeColors themeColors, LinkedHashMap<DayOfWeek, Float> linkedHashMap) {
            this.color = themeColors;
            this.values = linkedHashMap;
        }

        @Override
        public boolean isEmpty() {
            // The state is empty when no value matches the WeightReminderItem predicate given to
            // UtilsHelper.anyMatch.
            return !UtilsHelper.anyMatch(this.values.values(), new WeightReminderItem());
        }

        @Override
        public boolean isInvalid() {
            // A valid distribution holds exactly seven entries, one per DayOfWeek; a map with
            // fewer or more keys is invalid.
            return this.values.size() != 7;
        }
    }

    public static final class WeeklyDistributionHeader extends StatsRequest {
        public final AggregationType aggregation;
        public final ThemeColors color;
        public final LocalDate date;
        /**
         * Not final because it is assigned in separate branches; it stays null for any period
         * other than the four handled below.
         */
        public StatsPeriod period;
        public final NumberScale numberScale;

        public WeeklyDistributionHeader(NumberScale numberScale, StatsPeriod selectedPeriod, LocalDate localDate, AggregationType aggregationType) {
            super(StatsDetailType.CALORIES_WEEKLY_DISTRIBUTION, numberScale, selectedPeriod, localDate, aggregationType);
            this.numberScale = numberScale;
            this.color = numberScale.getColor();
            this.date = localDate;
            this.aggregation = aggregationType;
            // Seven days and all time pass through unchanged, while thirty days become four weeks
            // and ninety days become twelve weeks.
            StatsPeriod lastSevenDays = StatsPeriod.LAST_SEVEN_DAYS;
            if (lastSevenDays.equals(selectedPeriod)) {
                this.period = lastSevenDays;
                return;
            }
            if (StatsPeriod.LAST_THIRTY_DAYS.equals(selectedPeriod)) {
                this.period = StatsPeriod.LAST_FOUR_WEEKS;
                return;
            }
            if (StatsPeriod.LAST_NINETY_DAYS.equals(selectedPeriod)) {
                this.period = StatsPeriod.LAST_TWELVE_WEEKS;
                return;
            }
            StatsPeriod allTime = StatsPeriod.ALL_TIME;
            if (allTime.equals(selectedPeriod)) {
                this.period = allTime;
            } else {
                // Any other period is only logged, so period stays null and load hands null to
                // loadRange.
                com.google.gson.internal.ErrorLogger.log("Unexpected period detected!");
            }
        }
    }

    @Override
    public void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        WeeklyDistributionHeader header = (WeeklyDistributionHeader) statsRequest;
        // The period used here is the one mapped in the header's constructor, not the period the
        // caller selected.
        loadRange(header.period, header.date, header.numberScale, new WeekdayDistributionLoader(this, header, statsRequestCallback));
    }

    @Override
    public StatsValue createState(Context context, StatsRequest statsRequest) {
        WeeklyDistributionHeader header = (WeeklyDistributionHeader) statsRequest;
        LinkedHashMap<DayOfWeek, Float> linkedHashMap = new LinkedHashMap<>();
        // Every listed weekday is put first in the setting's order, so the sample values below
        // replace values in place without changing that order.
        for (DayOfWeek dayOfWeek : (List<DayOfWeek>) Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems()) {
            linkedHashMap.put(dayOfWeek, 0.0f);
        }

        // The placeholder always carries these same sample values, whatever the request.
        linkedHashMap.put(DayOfWeek.MONDAY, 10.0f);
        linkedHashMap.put(DayOfWeek.TUESDAY, 8.0f);
        linkedHashMap.put(DayOfWeek.WEDNESDAY, 15.0f);
        linkedHashMap.put(DayOfWeek.THURSDAY, 14.0f);
        linkedHashMap.put(DayOfWeek.FRIDAY, 8.0f);
        linkedHashMap.put(DayOfWeek.SATURDAY, 6.0f);
        linkedHashMap.put(DayOfWeek.SUNDAY, 5.0f);

        return new WeeklyDistributionState(header.color, linkedHashMap);
    }
}
