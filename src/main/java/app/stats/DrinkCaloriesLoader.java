package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.core2.DrinkService;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;

/**
 * Calories taken in drinks, day by day, over the week that ends on the request date.
 */
public final class DrinkCaloriesLoader implements RequestHandler {

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        DrinkCaloriesRequest request = (DrinkCaloriesRequest) statsRequest;
        DateRange range = new DateRange(request.date.minusDays(6), request.date);
        Modules.get(DrinkService.class).getEntriesBetween(range.getFrom(), range.getTo(), new WeekRangeCallback2(range, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        DrinkCaloriesRequest request = (DrinkCaloriesRequest) statsRequest;
        // A week of sample values ending on the request date.
        ArrayList<LocalDate> dates = new ArrayList<>();
        ArrayList<Float> values = new ArrayList<>();
        float[] sample = {120f, 0f, 250f, 90f, 300f, 150f, 60f};
        float max = 0f;
        float total = 0f;
        for (int i = 0; i < sample.length; i++) {
            dates.add(request.date.minusDays(sample.length - 1 - i));
            values.add(sample[i]);
            max = Math.max(max, sample[i]);
            total += sample[i];
        }
        return new DrinkCaloriesData(dates, values, max, total);
    }

    public static final class DrinkCaloriesRequest extends StatsRequest {
        public final LocalDate date;

        public DrinkCaloriesRequest(LocalDate date) {
            super(StatsDetailType.DRINK_CALORIES_HISTORY, date);
            this.date = date;
        }
    }

    /**
     * One value per date, oldest first, with the largest value and the daily average over all the
     * dates (days without drinks count as zero).
     */
    public static final class DrinkCaloriesData implements StatsValue {
        public final List<LocalDate> dates;
        public final List<Float> drinkValues;
        public final float maxValue;
        public final float average;

        public DrinkCaloriesData(List<LocalDate> dates, List<Float> drinkValues, float maxValue, float total) {
            this.dates = dates;
            this.drinkValues = drinkValues;
            this.maxValue = maxValue;
            this.average = dates.isEmpty() ? 0f : total / dates.size();
        }

        @Override
        public final boolean isInvalid() {
            return this.dates.size() != this.drinkValues.size();
        }

        @Override
        public final boolean isEmpty() {
            // Empty when no drink of the period had calories.
            return !(this.maxValue > 0f);
        }
    }
}
