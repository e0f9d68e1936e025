package app.calendar;

import counter.CounterFactory;

/**
 * Counter factory that keeps the meal-time filter that created it.
 */
public final class MealTimeCounter implements CounterFactory {

    public final MealTimeFilter filter;

    public MealTimeCounter(MealTimeFilter filter) {
        this.filter = filter;
    }

}
