/*
 * Serves average scale values per meal time. load checks that meal times are enabled in
 * TimeSettings and that a text or number scale belongs to the MEALS form group, and reports an
 * error otherwise. When both checks pass, BaseReportLoader.loadRange fetches the period's ranges
 * and DateRangeEntriesListener averages the entries. MealAverageData holds per-meal counts and
 * averages, and MealAverageRequest carries the scale, entry, period and date.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Objects;

import app.core2.StatsRequestCallback;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.stats2.StatsPeriod;
import app.store.DateTimeValue;
import form.FormGroup;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleWithValues;

public final class MealAverageProvider extends BaseReportLoader {

    @Override
    public final void load(final StatsRequest statsRequest, final StatsRequestCallback statsRequestCallback) {
        final MealAverageRequest mealAverageRequest = (MealAverageRequest) statsRequest;
        if (Modules.get(TimeSettings.class).isEnabled()) {
            final OccurrenceWithinEntry scale = mealAverageRequest.scale;
            boolean n;
            // Only TextScale and NumberScale carry a form group to check; any other
            // OccurrenceWithinEntry is accepted as it is.
            if (scale instanceof TextScale) {
                n = FormGroup.MEALS.equals(((TextScale) scale).getFormGroup());
            } else if (scale instanceof NumberScale) {
                n = FormGroup.MEALS.equals(((NumberScale) scale).getFormGroup());
            } else {
                n = true;
            }
            if (n) {
                this.loadRange(mealAverageRequest.period, mealAverageRequest.date, mealAverageRequest.scale, new DateRangeEntriesListener(this, mealAverageRequest, statsRequestCallback));
            } else {
                // Failures go to onError with a message instead of being thrown, so the caller
                // sees them through the same callback.
                statsRequestCallback.onError("Average meal values cannot be calculated. Should not happen!");
            }
        } else {
            statsRequestCallback.onError("Meal times are not enabled. Should not happen!");
        }
    }

    @Override
    public final StatsValue createState(final Context context, final StatsRequest statsRequest) {
        final MealAverageRequest mealAverageRequest = (MealAverageRequest) statsRequest;
        // Counts go in hashMap and averages in hashMap2, with four meals in each, so the two sizes
        // match and isInvalid is false.
        final HashMap<DateTimeValue, Integer> hashMap = new HashMap<DateTimeValue, Integer>();
        final HashMap<DateTimeValue, Float> hashMap2 = new HashMap<DateTimeValue, Float>();
        hashMap.put(DateTimeValue.BREAKFAST, 5);
        hashMap.put(DateTimeValue.LUNCH, 4);
        hashMap.put(DateTimeValue.DINNER, 8);
        hashMap.put(DateTimeValue.MORNING_SNACK, 0);
        hashMap2.put(DateTimeValue.BREAKFAST, 2.0f);
        hashMap2.put(DateTimeValue.LUNCH, 4.0f);
        hashMap2.put(DateTimeValue.DINNER, 3.0f);
        hashMap2.put(DateTimeValue.MORNING_SNACK, 0.0f);
        return new MealAverageData(hashMap, hashMap2);
    }

    public static final class MealAverageData implements StatsValue {

        /**
         * Both maps are keyed by DateTimeValue; in the state that createState builds, countsByMeal
         * holds integers and averagesByMeal holds floats.
         */
        public final HashMap averagesByMeal;
        public final HashMap countsByMeal;

        public MealAverageData() {
            this(new HashMap(), new HashMap());
        }

        /**
         * Counts come first, then averages; because the types are raw HashMap, swapped arguments
         * would still compile.
         */
        public MealAverageData(final HashMap countsByMeal, final HashMap averagesByMeal) {
            this.countsByMeal = countsByMeal;
            this.averagesByMeal = averagesByMeal;
        }

        @Override
        public final boolean isInvalid() {
            // Invalid when the two maps cover a different number of meals, so every meal with a
            // count needs an average as well.
            return this.countsByMeal.size() != this.averagesByMeal.size();
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // Requires the exact class rather than using instanceof, so only MealAverageData
            // instances can compare equal.
            if (o == null || MealAverageData.class != o.getClass()) {
                return false;
            }
            final MealAverageData mealAverageData = (MealAverageData) o;
            return Objects.equals(this.countsByMeal, mealAverageData.countsByMeal) && Objects.equals(this.averagesByMeal, mealAverageData.averagesByMeal);
        }

        @Override
        public final int hashCode() {
            final HashMap hashMap = this.countsByMeal;
            int hashCode = 0;
            int hashCode2;
            if (hashMap != null) {
                hashCode2 = hashMap.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Combines the two map hashes as 31 * countsHash + averagesHash, with a null map
            // counting as 0, which is consistent with equals.
            final int n = hashCode2 * 31;
            final HashMap hashMap2 = this.averagesByMeal;
            if (hashMap2 != null) {
                hashCode = hashMap2.hashCode();
            }
            return n + hashCode;
        }

        @Override
        public final boolean isEmpty() {
            // Never empty, even when both maps have no entries.
            return false;
        }
    }

    public static final class MealAverageRequest extends StatsRequest {

        public final EntryValued entry;
        public final OccurrenceWithinEntry scale;
        public final StatsPeriod period;
        public final LocalDate date;

        public MealAverageRequest(LocalDate date, TextScaleWithValues textScaleWithValues, StatsPeriod statsPeriod) {
            // Derives the scale from the TextScaleWithValues and keeps the whole object as the
            // entry.
            this(textScaleWithValues.getTextScale(), textScaleWithValues, statsPeriod, date);
        }

        public MealAverageRequest(final OccurrenceWithinEntry scale, final EntryValued entry, final StatsPeriod period, final LocalDate date) {
            // Scale, period and date go to StatsRequest as arguments; entry is not among them.
            super(StatsDetailType.SCALE_AVERAGE_VALUE_PER_MEAL, scale, period, date);
            this.scale = scale;
            this.entry = entry;
            this.period = period;
            this.date = date;
        }
    }
    public static final DateTimeValue defaultMeal = DateTimeValue.MORNING_SNACK;
}
