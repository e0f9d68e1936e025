package app.calendar;

import java.util.List;

import counter.CounterFactory;
import net.dordaren.data.entities.DayEntry;

/**
 * Counter factory that keeps the meal-time filter that created it.
 */
public final class MealTimeCounter implements CounterFactory {

    public final MealTimeFilter filter;

    public MealTimeCounter(MealTimeFilter filter) {
        this.filter = filter;
    }

    /**
     * Counts the entries at the filter's meal time, matched as matchDay does: daily summaries are
     * left out and entry times are normalized first. A null list counts 0.
     */
    @Override
    public int count(List<? extends DayEntry> entries) {
        int result = 0;
        if (entries != null) {
            for (DayEntry entry : entries) {
                if (!entry.isDailySummary() && entry.getMealTime().normalize().equals(filter.mealTime)) {
                    result++;
                }
            }
        }
        return result;
    }
}
