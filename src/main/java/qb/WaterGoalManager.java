package qb;

import app.callback.ResultListener;
import app.core2.ReminderSettingsView;
import net.dordaren.data.entities.GoalProgress;

/**
 * The water goal as the water goal detail screen reads it.
 */
public class WaterGoalManager {
    public final ReminderSettingsView waterGoals;

    public WaterGoalManager(ReminderSettingsView waterGoals) {
        this.waterGoals = waterGoals;
    }

    /**
     * Hands the water goal with its daily target to the callback on the main thread; without a
     * water goal, its goal is null and its target 0.
     */
    public void getWaterGoal(ResultListener<GoalProgress> callback) {
        waterGoals.loadEntries(callback);
    }
}
