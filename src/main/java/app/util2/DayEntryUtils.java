/*
 * Groups day entries into one MultiDayEntry per calendar date, with the newest date first. A
 * TreeMap with reversed order holds one entry per date, so the output order comes from the dates
 * and not from the input order. Within a date, entries go into a HashSet, so equal entries
 * collapse into one and their order is lost.
 */
package app.util2;

import androidx.annotation.NonNull;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;

public final class DayEntryUtils {
    @NonNull
    public static List<MultiDayEntry> groupDayEntriesByDate(@NonNull List<DayEntry> dayEntries) {
        Map<LocalDate, MultiDayEntry> dayEntriesMap = new TreeMap<>(Collections.reverseOrder());

        for (DayEntry dayEntry : dayEntries) {
            LocalDate date = dayEntry.getLocalDate();
            MultiDayEntry multiEntry = dayEntriesMap.get(date);

            if (multiEntry == null) {
                multiEntry = new MultiDayEntry();
                multiEntry.m_localDate = date;
                multiEntry.m_dayEntries = new HashSet<>();
                dayEntriesMap.put(date, multiEntry);
            }

            multiEntry.m_dayEntries.add(dayEntry);
        }

        // The result is read-only. An empty input gives an empty list.
        return Collections.unmodifiableList(new ArrayList<>(dayEntriesMap.values()));
    }
}
