/*
 * Handles the fasting-start broadcast by calling goAsync and registering a FastingStartCallback on
 * the injected FastingStatusView via setStartReceiver; that callback finishes the broadcast.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.FastingStatusView;

import app.di2.Modules;

public class FastingStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final FastingStatusView fastingStatusView = Modules.get(FastingStatusView.class);
        PendingResult pendingResult = goAsync();
        fastingStatusView.setStartReceiver(
            new FastingStartCallback(context, fastingStatusView, pendingResult));
    }
}
