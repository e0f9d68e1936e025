/*
 * Takes the GoalBadge loaded for a goal reminder. When one is present, it asks GoalsService to
 * schedule the goal alarm with a GoalReminderResultHandler that holds this callback and the goal.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.gson.internal.ErrorLogger;

import app.callback.ResultListener;

import app.core2.GoalsService;

import app.di2.Modules;

import app.goals2.GoalBadge;

public final class GoalReminderCallback implements ResultListener<GoalBadge> {

    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;

    public GoalReminderCallback(Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(GoalBadge goal) {
        if (goal != null) {
            GoalsService goalsService = Modules.get(GoalsService.class);
            // Finish is not called on this path; the handler receives this callback, including its
            // public pendingResult.
            goalsService.scheduleGoalAlarm(goal, new GoalReminderResultHandler(this, goal, goalsService));
        } else {
            ErrorLogger.log("Goal data is null. Should not happen!");
            // A null goal ends the broadcast right after logging.
            pendingResult.finish();
        }
    }
}
