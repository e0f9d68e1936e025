/*
 * Handles the streak-lost broadcast: goAsync first, then StreakReminderController.showStreakLost
 * with a StreakLostCallback that carries the same controller, so the callback can reset its
 * reminder interval before finishing.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.StreakReminderController;

import app.dashboard.CreditsController;

import app.di2.Modules;

public class StreakLostReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PendingResult pendingResult = goAsync();
        StreakReminderController streakReminderController = Modules.get(
            StreakReminderController.class);
        CreditsController creditsController = Modules.get(CreditsController.class);
        streakReminderController.showStreakLost(new StreakLostCallback(
            context, creditsController, streakReminderController, pendingResult));

    }
}
