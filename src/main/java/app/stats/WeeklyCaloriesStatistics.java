/*
 * Loads weekly calorie statistics by turning the request into a MacronutrientsRequest for the
 * stats service. NumberScaleResultHandler receives the reply along with the original request and
 * callback. Request and state define equals and hashCode over their fields, so equal inputs or
 * results compare equal. createState returns a fixed sample chart over today and the six days
 * before it.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import net.dordaren.data.entities.NumberScale;

import app.core2.StatsRequestCallback;
import app.store.AiMealType;
import app.store.MacronutrientType;
import app.stats2.StatsPeriod;
import app.ui4.NumberScaleAdapter;
import app.util2.ThemeColors;

public final class WeeklyCaloriesStatistics extends BaseReportLoader {
    public static final class WeeklyCaloriesState implements StatsValue {
        public final float   targetCalories;
        public final NumberScaleAdapter.ScaleState chartData;

        public WeeklyCaloriesState(float targetCalories, NumberScaleAdapter.ScaleState scaleState) {
            this.targetCalories = targetCalories;
            this.chartData = scaleState;
        }

        @Override
        public final boolean isEmpty() {
            // Any state with a zero target is empty, whatever the chart holds.
            return this.targetCalories == 0.0F;
        }

        @Override
        public final boolean isInvalid() {
            // Requires both a zero target and the EMPTY chart, so every invalid state is also
            // empty.
            return this.targetCalories == 0.0F && NumberScaleAdapter.ScaleState.EMPTY.equals(this.chartData);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || WeeklyCaloriesState.class != obj.getClass()) {
                return false;
            }
            WeeklyCaloriesState weeklyCaloriesState = (WeeklyCaloriesState) obj;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
            if (Float.compare(weeklyCaloriesState.targetCalories, this.targetCalories) != 0) {
                return false;
            }
            return this.chartData.equals(weeklyCaloriesState.chartData);
        }

        @Override
        public final int hashCode() {
            float target = this.targetCalories;
            // 0.0 and -0.0 both hash to 0 because -0.0 == 0.0 holds; states that are equal still
            // get equal hashes.
            return ((target != 0.0F ? Float.floatToIntBits(target) : 0) * 31) + this.chartData.hashCode();
        }
    }

    public static final class WeeklyCaloriesRequest extends StatsRequest {
        /**
         * These public fields are set after construction, yet equals and hashCode use them, so
         * changing them changes the request's equality and hash.
         */
        public NumberScale numberScale;
        public LocalDate startDate;
        public StatsPeriod dataType;
        public MacronutrientType dateRange;

        public WeeklyCaloriesRequest(StatsDetailType statsDetailType, Object[] objArr) {
            super(statsDetailType, objArr);
        }

        @Override
        public final  boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof WeeklyCaloriesRequest)) {
                    return false;
                }
                if (!super.equals(obj)) {
                    return false;
                }
                WeeklyCaloriesRequest weeklyCaloriesRequest = (WeeklyCaloriesRequest) obj;
                // The StatsPeriod and MacronutrientType fields are compared by reference.
                if (!Objects.equals(this.numberScale, weeklyCaloriesRequest.numberScale) || !Objects.equals(this.startDate, weeklyCaloriesRequest.startDate) || this.dataType != weeklyCaloriesRequest.dataType || this.dateRange != weeklyCaloriesRequest.dateRange) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final  int hashCode() {
            return Objects.hash(super.hashCode(), this.numberScale, this.startDate, this.dataType, this.dateRange);
        }
    }

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        WeeklyCaloriesRequest caloriesRequest = (WeeklyCaloriesRequest) request;
        // Only startDate, dataType and dateRange go into the MacronutrientsRequest; the handler
        // gets the whole request.
        MacronutrientsLoader.MacronutrientsRequest macronutrientsRequest = new MacronutrientsLoader.MacronutrientsRequest(caloriesRequest.startDate, caloriesRequest.dataType, caloriesRequest.dateRange);
        NumberScaleResultHandler handler = new NumberScaleResultHandler(this, caloriesRequest, callback);
        BaseReportLoader.statsService().sendRequest(macronutrientsRequest, handler);
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        NumberScale scale = AiMealType.CALORIES.createEntity(context, ThemeColors.current(), 0);
        ArrayList<LocalDate> dates = new ArrayList<>();
        LocalDate today = LocalDate.now();
        int i;
        // Adds today and the six days before it, newest first: i 0 is today and i 6 is six days
        // ago.
        for(i = 0; true; ++i) {
            if (i >= 7) {
                break;
            }

            dates.add(today.minusDays(((long)i)));
        }

        // Values pair with dates by index, so today gets 0 and six days ago gets 500.
        Float[] values = new Float[]{0.0F, 500f, 1500f, 2500f, 2200f, 1600f, 500f};
        ChartLoader.ChartData chartData = new ChartLoader.ChartData(dates, Arrays.asList(values), 2000f, 2500f, Collections.EMPTY_LIST, false);
        // Target 1200 is non-zero, so the sample state is neither empty nor invalid.
        return new WeeklyCaloriesState(1200f, new NumberScaleAdapter.ScaleState(scale, null, chartData));
    }
}
