package app.calendar;

import java.util.List;

import counter.CounterFactory;

/**
 * Counter for DrinksFilter. Count always throws, whatever the list holds.
 */
public final class DrinksCounter implements CounterFactory {
    @Override
    public int count(List list) {
        // Counting is not supported for this filter.
        throw null;
    }
}
