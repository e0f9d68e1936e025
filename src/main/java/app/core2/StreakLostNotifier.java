/*
 * Schedules and cancels the streak-lost reminder. Each scheduling path builds one Reminder tagged
 * STREAK_LOST, timed by DateFormats.nextOccurrence from now plus a delay and the fixed 14:00. The
 * reminder goes to ItemListView directly or to a ListMergeHandler when collected as a
 * TimedTaskScheduler. showStreakLost hands yesterday's day entries to StreakLostCheck, and
 * onRefresh runs once onEvent has registered this object with DataRequests.
 */
package app.core2;

import android.content.Context;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collections;

import anonymization.Refreshable;
import app.callbacks2.DrawableFactory;
import app.di2.Modules;
import app.notification.Reminder;
import androidx.core.app.NotificationManagerCompat;
import app.util2.DateFormats;
import net.dordaren.receivers.StreakLostCallback;

public class StreakLostNotifier implements StreakReminderController, Refreshable {
    public static final LocalTime STREAK_LOST_TIME = LocalTime.of(14, 0);
    public final Context context;

    public StreakLostNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void setReminderInterval(Duration interval) {
        // Only whole seconds of the interval are added, and LocalTime wraps past midnight. For
        // example, 23:30 plus two hours gives 01:30.
        LocalTime scheduledTime = LocalTime.now().plusSeconds(interval.getSeconds());
        Modules.get(ItemListView.class).showNewItems(Collections.singletonList(new Reminder(DateFormats.nextOccurrence(scheduledTime, STREAK_LOST_TIME), "STREAK_LOST", new DrawableFactory(), false)));
    }

    @Override
    public final void showStreakLost(StreakLostCallback streakLostCallback) {
        // The TimeSettings flag is read now and passed along with the load, not read again when
        // the check runs.
        boolean enabledWeekends = Modules.get(TimeSettings.class).isEnabled();
        Modules.get(DataRequests.class).loadDayEntriesForDates(Collections.singletonList(LocalDate.now().minusDays(1L)), new StreakLostCheck(this, enabledWeekends, streakLostCallback));
    }

    @Override
    public final void onEvent() {
        Modules.get(DataRequests.class).register(this);
    }

    @Override
    public final void onRefresh() {
        // On each refresh, once an entry has been created the streak-lost notification (2000) is
        // cancelled.
        if (!Modules.get(DataRequests.class).getAddedEntries().isEmpty()) {
            // The notification is cancelled as soon as any added entry exists; with none, this
            // does nothing.
            NotificationManagerCompat.from(this.context).cancel(2000);
        }
    }

    @Override
    public final void handle(ListMergeHandler mergeHandler) {
        // Same reminder as setReminderInterval, but the delay is TimedTaskScheduler.TIMEOUT_SHORT
        // and the reminder goes to the merge handler as a one-item list.
        mergeHandler.onResult(Collections.singletonList(new Reminder(DateFormats.nextOccurrence(LocalTime.now().plusSeconds(TimedTaskScheduler.TIMEOUT_SHORT.getSeconds()), STREAK_LOST_TIME), "STREAK_LOST", new DrawableFactory(), false)));
    }
}
