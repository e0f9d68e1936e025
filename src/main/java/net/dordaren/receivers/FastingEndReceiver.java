/*
 * Handles the fasting-end broadcast outside onReceive: it takes a PendingResult through goAsync
 * and hands it, inside a FastingEndCallback, to FastingStatusView.setEndReceiver, and that
 * callback finishes it.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.FastingStatusView;

import app.di2.Modules;

public class FastingEndReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FastingStatusView fastingStatusView = Modules.get(FastingStatusView.class);
        PendingResult pendingResult = goAsync();
        fastingStatusView.setEndReceiver(new FastingEndCallback(context, pendingResult));
    }
}
