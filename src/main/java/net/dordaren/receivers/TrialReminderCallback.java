/*
 * When the trial check returns TRUE, shows the free-trial reminder notification and logs an
 * analytics event. It logs the check's value in either case, then finishes the broadcast.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.analytics.ErrorReporter;

import app.callback.ResultListener;

import app.util2.NotificationHelper;

public final class TrialReminderCallback implements ResultListener<Boolean> {
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;

    public TrialReminderCallback(Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(Boolean hasFreeTrial) {
        // Boolean.TRUE.equals logs a null result as false.
        ErrorReporter.log("Has free trial check - " + Boolean.TRUE.equals(hasFreeTrial));
        if (Boolean.TRUE.equals(hasFreeTrial)) {
            ErrorReporter.logEvent("start_free_trial_reminder_notif_shown");
            NotificationHelper.showTrialReminderNotification(context);
        }
        // Any throwable from finish is reported instead of escaping onResult.
        try {
            pendingResult.finish();
        } catch (Throwable err) {
            ErrorReporter.report(err);
        }
    }
}
