package counter;

import java.util.List;

import net.dordaren.data.entities.DayEntry;

/**
 * Counts how many of the given day entries a calendar filter matches.
 */
public interface CounterFactory {
    /** The counter of a filter that matches no single entry, such as a goal. */
    CounterFactory NONE = entries -> 0;

    int count(List<? extends DayEntry> entries);
}
