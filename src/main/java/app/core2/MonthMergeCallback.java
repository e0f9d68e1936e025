/*
 * An early stage of MultiMonthLoader's chain. It merges a month-keyed result into the shared
 * monthSets map, then asks the repository for weight entries over the loader's collection and
 * hands on to MapMergeCallback. mergeMonthSets is the helper each stage uses to fold a map of
 * YearMonth to dated items into a set of LocalDate per month.
 */
package app.core2;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.callback.ResultListener;
import net.dordaren.data.entities.Dated;

public final class MonthMergeCallback implements ResultListener {
    public final ResultListener callback;
    public final MultiMonthLoader loader;
    public final HashMap monthSets;
    public final DataRepository dataRepository;

    public MonthMergeCallback(MultiMonthLoader multiMonthLoader, HashMap map, DataRepository dataRepository, ResultListener resultListener) {
        this.loader = multiMonthLoader;
        this.monthSets = map;
        this.dataRepository = dataRepository;
        this.callback = resultListener;
    }

    /**
     * Adds into hashMap in place and creates a month's set the first time that month appears.
     * Because the values are sets, a date found in several sources is kept once. Example: fasts
     * give March {3, 5} and weights give March {5, 9}; March ends as {3, 5, 9}.
     */
    public static void mergeMonthSets(HashMap hashMap, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            YearMonth yearMonth = (YearMonth) entry.getKey();
            Set set = (Set) hashMap.get(yearMonth);
            if (set == null) {
                set = new HashSet();
                hashMap.put(yearMonth, set);
            }
            Collection collection = (Collection) entry.getValue();
            ArrayList arrayList = new ArrayList();
            // A null collection, or items whose date is null, add nothing, but the month's set is
            // still created.
            if (collection != null) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    LocalDate date = ((Dated) it.next()).getDate();
                    if (date != null) {
                        arrayList.add(date);
                    }
                }
            }
            set.addAll(arrayList);
        }
    }

    @Override
    public final void onResult(Object obj) {
        mergeMonthSets(this.monthSets, (Map) obj);
        // Uses the same collection the loader was built with, so each stage queries the same
        // range.
        Collection collection = this.loader.collection;
        MapMergeCallback mapMergeCallback = new MapMergeCallback(this);
        this.dataRepository.getWeightEntries(collection, mapMergeCallback);
    }
}
