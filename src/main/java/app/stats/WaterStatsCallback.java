/*
 * Joins the day's two summed drink amounts with the settings' water goal value into a WaterGoal
 * result. The result goes to the listener of the WaterTrackingCallback2 that created this
 * callback.
 */
package app.stats;

import net.dordaren.data.entities.GoalProgress;

import app.callback.PairConsumer;

public final class WaterStatsCallback implements PairConsumer {
    public final WaterTrackingCallback2 stateHolder;
    public final GoalProgress settings;

    public WaterStatsCallback(WaterTrackingCallback2 stateHolder, GoalProgress settings) {
        this.stateHolder = stateHolder;
        this.settings = settings;
    }

    @Override
    public final void accept(Object first, Object second) {
        Float firstAmount = (Float) first;
        Float secondAmount = (Float) second;
        stateHolder.listener.onSuccess(new DrinkWaterGoalStats.WaterGoal(settings.value, firstAmount, secondAmount));
    }
}
