/*
 * Decides from today's water stats whether to post the water reminder, then sets the snooze
 * duration to the long timeout and finishes the broadcast. The volume unit for the notification is
 * fetched from the units module only when a notification is actually posted.
 */
package net.dordaren.receivers;

import app.callback.ResultListener;
import app.core2.ReminderSettingsView;
import app.core2.TimedTaskScheduler;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.DrinkWaterGoalStats;
import app.util2.NotificationHelper;

public final class WaterReminderResultHandler implements ResultListener
{
    public final WaterReminderCallback callback;
    
    public WaterReminderResultHandler(final WaterReminderCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onResult(final Object o) {
        final DrinkWaterGoalStats.WaterGoal waterGoal = (DrinkWaterGoalStats.WaterGoal)o;
        final WaterReminderCallback callback = this.callback;
        final ReminderSettingsView reminderSettingsView = callback.reminderSettingsView;
        float amount = waterGoal.consumedAmount;
        // Zero intake, or intake more than 0.00001 short of the goal, counts as unfinished. With a
        // goal of 2000, 1500 consumed gives true, while 2000 consumed gives false, and then only a
        // non-silent setting posts the notification.
        final boolean toastIsShown = amount == 0.0f || amount + 1.0E-5f < waterGoal.goalAmount;
        if (toastIsShown || !reminderSettingsView.isSilent()) {
            final Unit defaultUnit = (Modules.get(UnitsModule.class)).getVolumeUnit();
            NotificationHelper.showWaterReminderNotification(callback.context, waterGoal, defaultUnit);
        }
        reminderSettingsView.setSnoozeDuration(TimedTaskScheduler.TIMEOUT_LONG);
        this.callback.pendingResult.finish();
    }
}
