/*
 * Handles the water reminder broadcast: goAsync, then ReminderSettingsView.loadEntries with a
 * WaterReminderCallback that gets the same view to check isPremium and the PendingResult to
 * finish.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.ReminderSettingsView;

import app.di2.Modules;

public class WaterReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PendingResult pendingResult = goAsync();
        ReminderSettingsView reminderSettingsView = Modules.get(ReminderSettingsView.class);
        reminderSettingsView.loadEntries(
            new WaterReminderCallback(reminderSettingsView, context, pendingResult));

    }

}
