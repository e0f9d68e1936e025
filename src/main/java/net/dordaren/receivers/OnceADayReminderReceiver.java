/*
 * Handles the once-a-day reminder broadcast. Unless IntEnums.matches(2, getCount()) holds, it logs
 * and returns. Otherwise it calls goAsync and looks up the day entry for the current date-time,
 * continuing in OnceADayReminderCallback with the injected presenter, controller and settings.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.datastore.preferences.protobuf.IntEnums;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDateTime;

import app.core2.DayEntryStore;
import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView2;

import app.dashboard.CreditsController;

import app.di2.Modules;

public class OnceADayReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderSettingsView2 reminderSettingsView = Modules.get(ReminderSettingsView2.class);
        FastingPresenter fastingPresenter = Modules.get(FastingPresenter.class);
        CreditsController creditsController = Modules.get(CreditsController.class);
        if (!IntEnums.matches(2, reminderSettingsView.getCount())) {
            ErrorLogger.log("Once a day reminder is shown although it should not be!");
            return;
        }
        // goAsync comes after the settings check, so the early return leaves no PendingResult to
        // finish.
        PendingResult pendingResult = goAsync();
        LocalDateTime now = LocalDateTime.now();
        Modules.get(DayEntryStore.class).findDayEntry(now, new OnceADayReminderCallback(
            fastingPresenter, context, creditsController, reminderSettingsView, pendingResult));
    }
}
