/*
 * Sets the date bounds for the longest-period calculation and loads the day entries between them
 * for the request's entity. The list then goes, newest first, to DayStreakCallback. The received
 * dayEntry affects only the older bound.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.DayEntry;

import app.callback.ResultListener;
import app.util2.DateFormats;

public final class DayStreakLoadCallback implements ResultListener {
    public final ListCallback2 parent;
    public final List entries;

    public DayStreakLoadCallback(ListCallback2 parent, List entries) {
        this.parent = parent;
        this.entries = entries;
    }

    @Override
    public final void onResult(Object obj) {
        DayEntry dayEntry = (DayEntry) obj;
        LongestPeriodLoader.LongestPeriodRequest request = parent.request;
        LocalDate lastDate;
        // If the earlier load returned no entries, lastDate moves to one day before the request's
        // start date; otherwise it is the start date itself.
        if (entries.isEmpty()) {
            lastDate = request.startDate.minusDays(1L);
        } else {
            lastDate = request.startDate;
        }
        // The older bound comes from DateFormats.earliestDate over three dates: the request's end
        // date, the received entry's date (null when there is no entry) and lastDate.
        LocalDate firstDate = DateFormats.earliestDate(request.endDate, dayEntry == null ? null : dayEntry.getLocalDate(), lastDate);
        // The entries come oldest first, and the streak is walked from the newest back: it gets them
        // reversed, in a copy, since the loaded list is shared.
        DayStreakCallback streak = new DayStreakCallback(this, lastDate, firstDate);
        RequestHandler.dataRequests().loadDayEntriesInRange(firstDate, lastDate, request.entity, entries -> {
            List newestFirst = new ArrayList<>(entries);
            Collections.reverse(newestFirst);
            streak.onResult(newestFirst);
        });
    }
}
