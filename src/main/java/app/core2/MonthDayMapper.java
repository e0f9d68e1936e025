/*
 * Turns a map from YearMonth to a set of dates into a MonthlyEntryIndex of day entries and passes
 * it to the callback. Each day gets the colour the filter gives plus the same fixed flags, so the
 * entries differ only by date.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.calendar.AllEntriesFilter;
import calendar.entries.DayEntry2;
import calendar.entries.MonthlyEntryIndex;

public final class MonthDayMapper implements ResultListener {
    public final ResultListener callback;
    public final Context context;
    public final AllEntriesFilter filter;

    public MonthDayMapper(AllEntriesFilter allEntriesFilter, Context context, ResultListener resultListener) {
        this.filter = allEntriesFilter;
        this.context = context;
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        MonthlyEntryIndex monthlyEntryIndex = new MonthlyEntryIndex();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ArrayList arrayList = new ArrayList();
            for (LocalDate localDate : (Set<LocalDate>) entry.getValue()) {
                // The colour depends only on the filter and the context, so every date gets the
                // same value, even though it is fetched once per date.
                int color = this.filter.getColor(this.context);
                DayEntry2 dayEntry2 = new DayEntry2();
                // A null date is reported rather than thrown and replaced by today. That entry is
                // still indexed under its original month key.
                if (localDate == null) {
                    ErrorReporter.report(new RuntimeException("Day number is missing!"));
                    localDate = LocalDate.now();
                }
                dayEntry2.date = localDate;
                dayEntry2.rating = color;
                // Every mapped day is marked as having photos, no note, duration -1, zero steps,
                // not synced and not locked.
                dayEntry2.hasPhotos = true;
                dayEntry2.hasNote = false;
                dayEntry2.durationMinutes = -1;
                dayEntry2.steps = 0;
                dayEntry2.isSynced = false;
                dayEntry2.isLocked = false;
                arrayList.add(dayEntry2);
            }
            // A month whose set is empty is still indexed, with an empty list.
            monthlyEntryIndex.indexMonth((YearMonth) entry.getKey(), arrayList);
        }
        this.callback.onResult(monthlyEntryIndex);
    }
}
