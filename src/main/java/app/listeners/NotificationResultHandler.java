/*
 * Finishes the debug water reminder. It receives the day's water goal from an asynchronous
 * request, reads the volume unit from the units module and shows the water reminder notification
 * with both.
 */
package app.listeners;

import net.dordaren.view.activities.DebugNotificationsActivity;

import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.DrinkWaterGoalStats;
import app.util2.NotificationHelper;

public final class NotificationResultHandler implements ResultListener {
    public final DebugNotificationsActivity activity;

    public NotificationResultHandler(DebugNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        DrinkWaterGoalStats.WaterGoal waterGoal = (DrinkWaterGoalStats.WaterGoal) obj;
        int i = DebugNotificationsActivity.DEFAULT_VALUE;
        // The unit is read when the result arrives, not when the request was sent.
        Unit unit = Modules.get(UnitsModule.class).getVolumeUnit();
        NotificationHelper.showWaterReminderNotification(this.activity, waterGoal, unit);
    }
}
