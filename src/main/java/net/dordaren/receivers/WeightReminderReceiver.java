/*
 * Entry point for the weight reminder broadcast. When weight tracking is enabled, it keeps the
 * broadcast alive with goAsync and loads today's weight entry, leaving notification, rescheduling
 * and finish to WeightReminderResultHandler. When tracking is off it only logs, so nothing is
 * shown and nothing reschedules the reminder.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.WeightService;
import app.di2.Modules;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;

public class WeightReminderReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        WeightService weightService = Modules.get(WeightService.class);
        if (weightService.isWeightTrackingEnabled()) {
            // The result handler calls finish() once the entry has been loaded.
            final PendingResult pendingResult = goAsync();
            weightService.loadWeightEntry(LocalDate.now(), new WeightReminderResultHandler(context, weightService, pendingResult));
        } else {
            ErrorLogger.log("Weight tracking reminder is shown although it should not be!");
        }
    }
}
