/*
 * Takes the boolean result of a fasting-end check, shows the fasting-ended notification only when
 * that result is TRUE, and then finishes the PendingResult that FastingEndReceiver obtained.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.callback.ResultListener;

import app.util2.NotificationHelper;

public final class FastingEndCallback implements ResultListener<Boolean> {
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;

    public FastingEndCallback(Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(Boolean isFastingDayOcrruing) {
        // Boolean.TRUE.equals treats a null isFastingDayOcrruing as false.
        if (Boolean.TRUE.equals(isFastingDayOcrruing)) {
            NotificationHelper.showFastingEndedNotification(context);
        }
        // Finish runs last, so the broadcast stays open while the notification is posted.
        pendingResult.finish();
    }
}
