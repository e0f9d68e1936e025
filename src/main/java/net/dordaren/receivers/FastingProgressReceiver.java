/*
 * Handles the fasting-progress broadcast asynchronously: goAsync keeps it open, and the
 * FastingProgressCallback registered through setProgressReceiver gets the same FastingStatusView,
 * so it can reset the goal duration before finishing.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.FastingStatusView;

import app.di2.Modules;

public class FastingProgressReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final FastingStatusView fastingStatusView = Modules.get(FastingStatusView.class);
        PendingResult pendingResult = goAsync();
        fastingStatusView.setProgressReceiver(new FastingProgressCallback(
            context, fastingStatusView, pendingResult));
    }

}
