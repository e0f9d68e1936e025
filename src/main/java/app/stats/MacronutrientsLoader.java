package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import app.store.MacronutrientType;

/**
 * Loads the daily grams of one macronutrient over a period, with the goal line taken from the
 * calorie goal: its calories times the macronutrient's grams per calorie. An all-time period
 * starts at the first entry of the macronutrient's scale, or 30 days back when that is later.
 */
public final class MacronutrientsLoader extends ChartLoader {

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        MacronutrientsRequest request = (MacronutrientsRequest) statsRequest;
        MonthRangeCallback range = new MonthRangeCallback(this, request, callback);
        if (StatsPeriod.ALL_TIME.equals(request.period)) {
            RequestHandler.loadNumberScaleOf(request.type.nutrient, new ScaleGoalResultHandler(0, range, request.date));
        } else {
            // The range has period.days days and ends on the request date.
            range.accept(request.date.minusDays(request.period.days - 1), request.date);
        }
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        return sampleData();
    }

    public static final class MacronutrientsRequest extends StatsRequest {
        public final LocalDate date;
        public final StatsPeriod period;
        public final MacronutrientType type;

        public MacronutrientsRequest(LocalDate date, StatsPeriod period, MacronutrientType type) {
            super(StatsDetailType.MACRONUTRIENTS_HISTORY, date, period, type);
            this.date = date;
            this.period = period;
            this.type = type;
        }
    }
}
