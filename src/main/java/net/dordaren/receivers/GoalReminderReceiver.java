/*
 * Reads the GOAL_ID extra and, for a valid id, loads that goal's GoalBadge through DataRequests
 * with a GoalReminderCallback.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.internal.ErrorLogger;

import app.core2.DataRequests;

import app.di2.Modules;

public class GoalReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long goalId = intent.getLongExtra("GOAL_ID", -1);

        // -1 is the default when the extra is missing; goAsync is called only past this check, so
        // the error branch needs no finish.
        if (goalId != -1) {
            PendingResult pendingResult = goAsync();
            Modules.get(DataRequests.class).loadGoalBadge(goalId, new GoalReminderCallback(context, pendingResult));
        } else {
            ErrorLogger.log("Goal id was not found. Should not happen!");
        }
    }
}
