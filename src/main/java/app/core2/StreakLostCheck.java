/*
 * Decides from a list of day entries whether a streak still holds. With checkMeals only entries
 * whose meal time is a main meal count, otherwise any entry counts. If something counts, the
 * callback receives false. If not, the entries for the day before yesterday are loaded and passed
 * to a ResultHandler built with this checker.
 */
package app.core2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;
import app.stats.detail.ResultHandler;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.receivers.StreakLostCallback;

public final class StreakLostCheck implements ResultListener {
    public final boolean checkMeals;
    public final StreakLostCallback callback;

    public StreakLostCheck(StreakLostNotifier streakLostNotifier, boolean z, StreakLostCallback streakLostCallback) {
        this.checkMeals = z;
        this.callback = streakLostCallback;
    }

    @Override
    public final void onResult(Object obj) {
        List entries = (List) obj;
        LocalTime localTime = StreakLostNotifier.STREAK_LOST_TIME;

        boolean hasEntries;
        if (checkMeals) {
            hasEntries = false;
            // In meal mode a null list counts as having no entries; in the other mode the list
            // must be non-null, since isEmpty is called on it.
            if (entries != null) {
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    // Stops at the first main meal, since one is enough.
                    if (((DayEntry) it.next()).getMealTime().isMainMeal()) {
                        hasEntries = true;
                        break;
                    }
                }
            }
        } else {
            hasEntries = !entries.isEmpty();
        }

        if (!hasEntries) {
            // Uses the current date at check time; for example, a check on the 10th asks for the
            // entries of the 8th.
            LocalDate dayBeforeYesterday = LocalDate.now().minusDays(2);
            List<LocalDate> dates = Collections.singletonList(dayBeforeYesterday);

            Modules.get(DataRequests.class)
                    .loadDayEntriesForDates(dates, new ResultHandler(2, this));
        } else {
            callback.onResult(false);
        }
    }
}
