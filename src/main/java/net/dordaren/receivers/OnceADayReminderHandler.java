/*
 * Shows the daily summary notification for the captured day entry when the asynchronous result is
 * TRUE, and skips it for FALSE or null. On every path it then sets the reminder settings view's
 * duration to the long timeout and finishes the broadcast's pending result. Finishing must stay
 * the final call, since it ends the asynchronous broadcast.
 */
package net.dordaren.receivers;

import app.callback.ResultListener;
import app.core2.TimedTaskScheduler;
import app.util2.NotificationHelper;

import net.dordaren.data.entities.DayEntry;

public final class OnceADayReminderHandler implements ResultListener {
    public final OnceADayReminderCallback parentReceiver;
    public final DayEntry dayEntry;

    public OnceADayReminderHandler(final OnceADayReminderCallback callback, final DayEntry dayEntry) {
        this.parentReceiver = callback;
        this.dayEntry = dayEntry;
    }

    @Override
    public final void onResult(final Object shouldShow) {
        final Boolean showReminder = (Boolean) shouldShow;
        final OnceADayReminderCallback parentReceiver = this.parentReceiver;
        if (Boolean.TRUE.equals(showReminder)) {
            NotificationHelper.showDailySummaryNotification(
                    parentReceiver.context,
                    this.dayEntry,
                    parentReceiver.creditsController.isCreditsEnabled()
            );
        }
        parentReceiver.reminderSettingsView.setDuration(TimedTaskScheduler.TIMEOUT_LONG);
        parentReceiver.pendingResult.finish();
    }
}
