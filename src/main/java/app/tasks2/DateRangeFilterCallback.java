/*
 * Tells a meal-time reminder handler whether any day entry in the received list falls inside a
 * fixed time window; a null or empty list reports false.
 */
package app.tasks2;

import java.time.LocalDateTime;
import java.util.List;

import net.dordaren.data.entities.DayEntry;

import app.callback.ResultListener;

import net.dordaren.receivers.MealTimeReminderHandler;

public final class DateRangeFilterCallback implements ResultListener {

    public final LocalDateTime startDate;
    public final LocalDateTime endDate;
    public final MealTimeReminderHandler callback;

    public DateRangeFilterCallback(LocalDateTime startDate, LocalDateTime endDate, MealTimeReminderHandler callback) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        boolean entryExistsInTheDateRange = false;
        var entries = (List<DayEntry>) result;
        if (entries != null) {
            for (var currEntry : entries) {
                var currDate = currEntry.getLocalDateTime();
                // The window is half-open: an entry exactly at startDate counts, but one exactly
                // at endDate does not.
                boolean isInRange = !currDate.isBefore(startDate) && currDate.isBefore(endDate);
                if (isInRange) {
                    entryExistsInTheDateRange = true;
                    break;
                }
            }
        }

        // Every path reaches this call, so the handler gets exactly one answer per result, false
        // unless a match was found.
        callback.onResult(entryExistsInTheDateRange);
    }
}
