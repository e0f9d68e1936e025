/*
 * Finishes a streak-lost broadcast. When the result is TRUE, it looks up the day entry at
 * yesterday's date combined with the configured reminder time and hands it to an
 * EntryUpdateCallback with the credits controller. For every result it then resets the reminder
 * interval to TimedTaskScheduler.NO_TIME and finishes the PendingResult.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import app.callback.ResultListener;

import app.core2.DayEntryStore;
import app.core2.ReminderSettingsView2;
import app.core2.StreakReminderController;
import app.core2.TimedTaskScheduler;

import app.dashboard.CreditsController;

import app.di2.Modules;

import app.tasks2.EntryUpdateCallback;

public final class StreakLostCallback implements ResultListener<Boolean> {
    public final Context context;
    public final CreditsController creditsController;
    public final StreakReminderController streakReminderController;
    public final BroadcastReceiver.PendingResult pendingResult;

    public StreakLostCallback(
        Context context, CreditsController creditsController,
        StreakReminderController streakReminderController,
        BroadcastReceiver.PendingResult pendingResult
    ) {
        this.context = context;
        this.creditsController = creditsController;
        this.streakReminderController = streakReminderController;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(Boolean streakLost) {
        if (Boolean.TRUE.equals(streakLost)) {
            LocalTime reminderTime = Modules.get(ReminderSettingsView2.class).getTime();
            LocalDate yesterdayDate = LocalDate.now().minusDays(1);

            // E.g. a reminder time of 20:00 looks up the entry at 20:00 on the day before today.
            LocalDateTime yesterdayReminderDateTime = LocalDateTime.of(yesterdayDate, reminderTime);
            Modules.get(DayEntryStore.class).findDayEntry(yesterdayReminderDateTime,
                new EntryUpdateCallback(context, creditsController));
        }
        streakReminderController.setReminderInterval(TimedTaskScheduler.NO_TIME);
        // finish is called as soon as findDayEntry returns, without waiting for the
        // EntryUpdateCallback.
        pendingResult.finish();
    }
}
