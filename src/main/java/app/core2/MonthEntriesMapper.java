/*
 * Builds a MonthlyEntryIndex from a map of YearMonth to lists of MultiDayEntry with a
 * ValueFilterOption. The filter first summarizes each month's list, then turns each entry into a
 * day entry using that summary. The finished index goes to the callback.
 */
package app.core2;

import android.content.Context;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callback.ResultListener;
import app.calendar.ValueFilterOption;
import calendar.entries.DayEntry2;
import calendar.entries.MonthlyEntryIndex;
import net.dordaren.data.entities.MultiDayEntry;

public final class MonthEntriesMapper implements ResultListener {
    public final ResultListener callback;
    public final Context context;
    public final ValueFilterOption filter;

    public MonthEntriesMapper(ValueFilterOption valueFilterOption, Context context, ResultListener resultListener) {
        this.filter = valueFilterOption;
        this.context = context;
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        MonthlyEntryIndex monthlyEntryIndex = new MonthlyEntryIndex();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // summarize runs once per month before matching, so every matchDay call for that month
            // sees the same summary of the month's whole list.
            Object objSummarize = this.filter.summarize((List) entry.getValue());
            ArrayList arrayList = new ArrayList();
            for (MultiDayEntry multiDayEntry : (List<MultiDayEntry>) entry.getValue()) {
                DayEntry2 dayEntry2MatchDay = this.filter.matchDay(this.context, multiDayEntry, objSummarize);
                // matchDay may return null; such entries are left out of the month.
                if (dayEntry2MatchDay != null) {
                    arrayList.add(dayEntry2MatchDay);
                }
            }
            monthlyEntryIndex.indexMonth((YearMonth) entry.getKey(), arrayList);
        }
        this.callback.onResult(monthlyEntryIndex);
    }
}
