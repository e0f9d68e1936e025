/*
 * Builds the rows of a fasting calendar. There is one row per day, starting at DateFormats.minDate
 * of one month ago and the stored fast's start date (null without a fast) and ending today. Each
 * row is marked as today or not and counted 1 when its date is in the handler's date set. The rows
 * reach the callback of the handler's FastingSetHandler payload as a CalendarModel.
 */
package app.callbacks;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Set;

import app.callback.ResultListener;
import app.ui4.CalendarBinder;
import app.ui4.DayRowAdapter;
import app.util2.DateFormats;

import net.dordaren.data.entities.Fast;

public final class MonthDaysCallback implements ResultListener {
    public final Fast fast;
    public final MultiStepResultHandler handler;

    public MonthDaysCallback(MultiStepResultHandler multiStepResultHandler, Fast fast) {
        this.handler = multiStepResultHandler;
        this.fast = fast;
    }

    @Override
    public final void onResult(Object obj) {
        Fast fast = (Fast) obj;
        ArrayList arrayList = new ArrayList();
        LocalDate now = LocalDate.now();
        LocalDate minusMonths = now.minusMonths(1L);
        Fast fast2 = this.fast;
        // Rows from the start date up to today, newest first
        for (LocalDate minDate = DateFormats.minDate(minusMonths, fast2 == null ? null : fast2.getStartDateTime().toLocalDate()); !minDate.isAfter(now); minDate = minDate.plusDays(1L)) {
            MultiStepResultHandler multiStepResultHandler = this.handler;
            // The count is only ever 1 or 0, from membership of the date in the handler's target
            // set.
            int contains = ((Set) multiStepResultHandler.target).contains(minDate) ? 1 : 0;
            boolean equals = minDate.equals(now);
            DayRowAdapter.DayRow dayRow = new DayRowAdapter.DayRow();
            dayRow.date = minDate;
            dayRow.isToday = equals;
            dayRow.count = contains;
            // Inserting at index 0 reverses the walk, e.g. days d, d+1 and d+2 end up as rows d+2,
            // d+1, d.
            arrayList.add(0, dayRow);
        }
        ((FastingSetHandler) this.handler.payload).callback.onResult(new CalendarBinder.CalendarModel(now, arrayList));
    }
}
