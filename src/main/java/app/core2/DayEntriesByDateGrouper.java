/*
 * Receives a list of day entries and passes the wrapped listener a map from each date to that
 * date's entries, with keys ordered from the latest date to the earliest.
 */
package app.core2;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public final class DayEntriesByDateGrouper implements ResultListener {
    public final ResultListener callback;

    public DayEntriesByDateGrouper(ResultListener resultListener) {
        this.callback = resultListener;
    }

    // Groups the entries by day, newest day first.
    @Override
    public final void onResult(Object obj) {
        TreeMap treeMap = new TreeMap(Comparator.reverseOrder());
        // Within one date, entries keep the order in which they arrive, so a date seen twice grows
        // a single list.
        for (DayEntry dayEntry : (List<DayEntry>) obj) {
            LocalDate localDate = dayEntry.getLocalDate();
            List list = (List) treeMap.get(localDate);
            if (list == null) {
                list = new ArrayList();
                treeMap.put(localDate, list);
            }
            list.add(dayEntry);
        }
        this.callback.onResult(treeMap);
    }
}
