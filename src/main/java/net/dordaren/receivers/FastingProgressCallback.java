/*
 * Reacts to a fasting-progress result pair. When the boolean is TRUE it shows the in-progress
 * notification with the given end time. It then resets the goal duration on the shared
 * FastingStatusView to TimedTaskScheduler.NO_TIME and finishes the PendingResult.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.time.LocalTime;

import app.callback.PairConsumer;

import app.core2.FastingStatusView;
import app.core2.TimedTaskScheduler;

import app.util2.NotificationHelper;

public final class FastingProgressCallback implements PairConsumer<Boolean, LocalTime> {
    public final Context context;
    public final FastingStatusView fastingStatusView;
    public final BroadcastReceiver.PendingResult pendingResult;

    public FastingProgressCallback(
        Context context, FastingStatusView fastingStatusView,
        BroadcastReceiver.PendingResult pendingResult
    ) {
        this.context = context;
        this.fastingStatusView = fastingStatusView;
        this.pendingResult = pendingResult;
    }

    @Override public void accept(Boolean isDoubleRange, LocalTime fastingEnd) {
        if (Boolean.TRUE.equals(isDoubleRange)) {
            NotificationHelper.showFastingInProgressNotification(context, fastingEnd);
        }
        // The reset and the finish run for every result, including FALSE or null, so each call to
        // accept ends the broadcast.
        fastingStatusView.setGoalDuration(TimedTaskScheduler.NO_TIME);
        pendingResult.finish();
    }
}
