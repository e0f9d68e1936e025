/*
 * Turns per-month lists of day entries into calendar marks for one goal. An entry becomes a
 * DayEntry2 only when the goal is visible in the calendar for it and its date lies within the
 * goal's start and end dates. The mark takes the filter's colour, and isSynced flags the goal's
 * start day. Every month is indexed, and the callback receives the finished index once.
 */
package app.core2;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import android.content.Context;

import app.analytics.ErrorReporter;
import app.calendar.GoalFilter;
import calendar.entries.DayEntry2;
import calendar.entries.MonthlyEntryIndex;
import app.callback.ResultListener;

import net.dordaren.data.entities.MultiDayEntry;

public final class GoalCalendarCallback implements ResultListener {
    public final Context context;
    public final ResultListener callback;
    public final GoalFilter generator;

    public GoalCalendarCallback(GoalFilter goalFilter, Context context, ResultListener resultListener) {
        this.generator = goalFilter;
        this.context = context;
        this.callback = resultListener;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        DayEntry2 dayEntry2;
        Map<YearMonth, List<MultiDayEntry>> data = (Map<YearMonth, List<MultiDayEntry>>) obj;
        MonthlyEntryIndex monthlyEntryIndex = new MonthlyEntryIndex();
        for (Map.Entry<YearMonth, List<MultiDayEntry>> entry : data.entrySet()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = entry.getValue().iterator();
            while (it.hasNext()) {
                MultiDayEntry multiDayEntry = (MultiDayEntry) it.next();
                GoalFilter goalFilter = generator;
                if (goalFilter.goal.isGoalVisibleInCalendar(multiDayEntry)) {
                    LocalDate localDate = multiDayEntry.m_localDate;
                    if (goalFilter.goal.getGoal().isWithinStartAndEndDate(localDate)) {
                        boolean isStartDay = goalFilter.goal.getGoal().getStartDate().equals(localDate);
                        // The colour is read from the filter for each entry, using the context
                        // given at construction.
                        int color = goalFilter.getColor(context);
                        if (localDate == null) {
                            ErrorReporter.report(new RuntimeException("Day number is missing!"));
                            localDate = LocalDate.now();
                        }
                        dayEntry2 = new DayEntry2();
                        dayEntry2.date = localDate;
                        // rating holds the colour int here, not a score.
                        dayEntry2.rating = color;
                        dayEntry2.hasPhotos = true;
                        dayEntry2.hasNote = false;
                        // Marks are filled in the goal colour with value -1 and zero progress.
                        // The selection ring and the star stay off.
                        dayEntry2.durationMinutes = -1;
                        dayEntry2.steps = 0;
                        // isSynced carries whether this day is the goal's start day, not any sync
                        // status.
                        dayEntry2.isSynced = isStartDay;
                        dayEntry2.isLocked = false;
                    } else {
                        dayEntry2 = null;
                    }
                } else {
                    dayEntry2 = null;
                }
                if (dayEntry2 != null) {
                    arrayList.add(dayEntry2);
                }
            }
            // Months whose entries all fail the checks still get an empty list in the index.
            monthlyEntryIndex.indexMonth(entry.getKey(), arrayList);
        }
        callback.onResult(monthlyEntryIndex);
    }
}
