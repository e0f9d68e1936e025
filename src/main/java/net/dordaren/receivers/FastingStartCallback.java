/*
 * Handles the fasting-start result pair. A starting-soon notification appears only when the
 * boolean is TRUE and a start time is present. After that, the elapsed duration on
 * FastingStatusView is reset to TimedTaskScheduler.NO_TIME and the PendingResult is finished.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.time.LocalTime;

import app.callback.PairConsumer;

import app.core2.FastingStatusView;
import app.core2.TimedTaskScheduler;

import app.util2.NotificationHelper;

public final class FastingStartCallback implements PairConsumer<Boolean, LocalTime> {
    public final Context context;
    public final FastingStatusView fastingStatusView;
    public final BroadcastReceiver.PendingResult pendingResult;

    public FastingStartCallback(
        Context context, FastingStatusView fastingStatusView,
        BroadcastReceiver.PendingResult pendingResult
    ) {
        this.context = context;
        this.fastingStatusView = fastingStatusView;
        this.pendingResult = pendingResult;
    }

    @Override public void accept(Boolean tomorrowFasting, LocalTime fastingStart) {
        // The null check on fastingStart skips the notification rather than passing a null time:
        // (TRUE, null) shows nothing but still finishes.
        if (Boolean.TRUE.equals(tomorrowFasting) && fastingStart != null) {
            NotificationHelper.showFastingStartingSoonNotification(context, fastingStart);
        }
        fastingStatusView.setElapsedDuration(TimedTaskScheduler.NO_TIME);
        pendingResult.finish();
    }
}
