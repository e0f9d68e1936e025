package app.core2;

import app.callback.ResultListener;
import app.stats.DrinkWaterGoalStats;

public final class ItemCountCallback implements ResultListener {
    public final DrinkWaterGoalStats.WaterGoal range;
    public final ResultListener owner;

    public ItemCountCallback(ResultListener waterProgressCallback, DrinkWaterGoalStats.WaterGoal waterGoal) {
        this.owner = waterProgressCallback;
        this.range = waterGoal;
    }

    @Override
    public final void onResult(Object obj) {
        Integer count = (Integer) obj;
        // The goal counts as reached when the consumed amount is not below the goal by more than
        // 0.00001; for example, 2.0 and 2.000005.
        owner.onResult(new app.core2.WaterGoalManager.WaterProgress(!(range.consumedAmount + 1.0E-5f < range.goalAmount), count));
    }
}
