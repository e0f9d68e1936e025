/*
 * Logs receipt of the trial reminder broadcast, keeps it open with goAsync and asks
 * PurchasePresenter to run the trial check; the result goes to TrialReminderCallback together with
 * the PendingResult.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.ErrorReporter;

import app.di2.Modules;

import billing.PurchasePresenter;

public class TrialReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ErrorReporter.logEvent("start_free_trial_reminder_received");
        ErrorReporter.log("Trial reminder received");
        PendingResult pendingResult = goAsync();
        PurchasePresenter instance = Modules.get(PurchasePresenter.class);
        instance.showTrialReminder(new TrialReminderCallback(context, pendingResult));
    }
}
