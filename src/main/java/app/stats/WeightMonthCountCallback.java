/*
 * Counts weight entries per month, from the earlier of the goal's start and the last entry's date
 * up to the requested month, and reports the counts. Every month in that span is first set to 0 so
 * months without entries still appear. Each entry then adds one to its month. If the starting
 * month lies after the requested month, the callback gets onError instead.
 */
package app.stats;

import java.time.YearMonth;
import java.util.List;
import java.util.TreeMap;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;

import app.util2.DateFormats;

public final class WeightMonthCountCallback implements ResultListener {
    public final StatsRequestCallback callback;
    public final WeightTrendLoader.WeightTrendKey request;

    public WeightMonthCountCallback(WeightTrendLoader.WeightTrendKey weightTrendKey, StatsRequestCallback statsRequestCallback) {
        this.request = weightTrendKey;
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List list = (List) obj;
        WeightTrendLoader.WeightTrendKey weightTrendKey = this.request;
        Goal goal = weightTrendKey.goal;
        YearMonth requestedMonth = weightTrendKey.month;
        // The last list element is paired with the goal start in DateFormats.minDate. With an
        // empty list null is passed for that side. For example, a goal start in March and a last
        // entry in January gives January.
        YearMonth month = YearMonth.from(DateFormats.minDate(goal.getStartDate(), list.isEmpty() ? null : ((WeightEntry) list.get(list.size() - 1)).getDate()));
        if (month.isAfter(requestedMonth)) {
            this.callback.onError("Oldest weight entry year-month is after requested. Should not happen!");
            return;
        }
        // YearMonthComparator sets the key order of the reported map.
        TreeMap treeMap = new TreeMap(new YearMonthComparator());
        // Fills every month up to and including requestedMonth, so January through March gives
        // three keys at 0.
        while (!month.isAfter(requestedMonth)) {
            treeMap.put(month, 0);
            month = month.plusMonths(1L);
        }
        for (WeightEntry entry : (List<WeightEntry>) list) {
            YearMonth entryMonth = YearMonth.from(entry.getDate());
            Integer num = (Integer) treeMap.get(entryMonth);
            // An entry outside the preset months is passed to ErrorLogger.log and is not counted.
            if (num != null) {
                treeMap.put(entryMonth, Integer.valueOf(num.intValue() + 1));
            } else {
                com.google.gson.internal.ErrorLogger.log("Year-month is not initialized in map. Should not happen!");
            }
        }
        this.callback.onSuccess(new WeightTrendLoader.WeightTrendState(treeMap));
    }
}
