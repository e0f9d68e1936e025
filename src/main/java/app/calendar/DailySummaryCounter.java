package app.calendar;

import java.util.List;

import net.dordaren.data.entities.DayEntry;

import counter.CounterFactory;

/**
 * Counter for DailySummaryFilter: the entries that are daily summaries. A null list counts 0.
 */
public final class DailySummaryCounter implements CounterFactory {

    @Override
    public int count(List<? extends DayEntry> list) {
        int result = 0;
        if (list != null) {
            for (DayEntry entry : list) {
                if (entry.isDailySummary()) {
                    result++;
                }
            }
        }
        return result;
    }

}
