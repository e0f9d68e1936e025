/*
 * Builds per-day drink calorie bars for a date range. Given the list of all days, it sums each
 * day's drink calories. It then reports the bar values, their maximum and their total to the
 * presenter's callback.
 */
package app.stats;

import app.callback.ResultListener;

import app.ui.binding.UtilsHelper;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.DrinkEntry;

public final class DrinkCaloriesBarLoader implements ResultListener {

    public final WeekRangeCallback2 presenter;
    public final List drinkDays;

    public DrinkCaloriesBarLoader(WeekRangeCallback2 presenter, List drinkDays) {
        this.presenter = presenter;
        this.drinkDays = drinkDays;
    }

    @Override
    public final void onResult(Object allDaysObject) {
        List<LocalDate> allDays = (List<LocalDate>) allDaysObject;

        // Every day starts at 0 so that days without drinks still get a bar. LinkedHashMap keeps
        // the order of allDays for the bars.
        Map<LocalDate, Float> drinksByDays = new LinkedHashMap<>();
        for (LocalDate allDay : allDays) {
            drinksByDays.put(allDay, 0f);
        }

        for (Object object : this.drinkDays) {
            DrinkEntriesForDay day = (DrinkEntriesForDay) object;
            LocalDate date = day.date;
            Float aFloat = drinksByDays.get(date);
            // Days that are not in allDays are logged and dropped. Because put replaces the value,
            // a date listed twice keeps only its last total.
            if (aFloat != null) {
                float dayCalories = 0;
                for (Object drinkEntry : day.drinks) {
                    dayCalories += ((DrinkEntry) drinkEntry).getCalories();
                }
                drinksByDays.put(date, dayCalories);
            } else {
                ErrorLogger.log("Drink entry days of month is out of scope of initialized bar heights map. Suspicious!");
            }
        }

        ArrayList<Float> caloriesByDays = new ArrayList<>(drinksByDays.values());

        float max = UtilsHelper.maxFloat(caloriesByDays);

        // Example: bars of 200, 0 and 150 give a max of 200 and a sum of 350.
        float sum = 0;
        for (Float aFloat : caloriesByDays) {
            sum += aFloat;
        }

        this.presenter.callback.onSuccess(new DrinkCaloriesLoader.DrinkCaloriesData(allDays, caloriesByDays, max, sum));
    }
}
