package app.calendar;

import java.util.List;

import counter.CounterFactory;

/**
 * Counter for WeightFilter. Count always throws, whatever the list holds.
 */
public final class WeightCounter implements CounterFactory {
    @Override
    public int count(List list) {
        // Counting is not supported for this filter.
        throw null;
    }
}
