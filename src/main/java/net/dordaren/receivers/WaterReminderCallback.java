/*
 * Decides on the water reminder from the loaded GoalProgress. When it is above goal and
 * reminderSettingsView.isPremium() holds, it sends a DrinkWaterGoalStats request for today through
 * AsyncRequestPresenter, with a WaterReminderResultHandler wrapping this callback. Otherwise it
 * finishes the broadcast and reports the reminder as unexpected.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.time.LocalDate;

import app.stats.DrinkWaterGoalStats;

import net.dordaren.data.entities.GoalProgress;

import app.analytics.ErrorReporter;

import app.callback.ResultListener;

import app.core2.AsyncRequestPresenter;
import app.core2.ReminderSettingsView;

import app.di2.Modules;

public final class WaterReminderCallback implements ResultListener<GoalProgress> {
    public final ReminderSettingsView reminderSettingsView;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;

    public WaterReminderCallback(
        ReminderSettingsView reminderSettingsView, Context context, BroadcastReceiver.PendingResult pendingResult
    ) {
        this.reminderSettingsView = reminderSettingsView;
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(GoalProgress goalProgress) {
        if (goalProgress.isAboveGoal && reminderSettingsView.isPremium()) {
            // No finish here; the handler receives this callback, including its public
            // pendingResult.
            Modules.get(AsyncRequestPresenter.class)
                .sendRequest(new DrinkWaterGoalStats.Request(LocalDate.now()),
                    new WaterReminderResultHandler(this));
        } else {
            // Both conditions must hold; if either fails, the broadcast ends here.
            pendingResult.finish();
            ErrorReporter.report(new RuntimeException("Water tracking reminder is shown although it should not be!"));
        }
    }

}
