package app.core2;

import app.callback.ResultListener;
import app.stats.DrinkWaterGoalStats;

public final class ItemCountCallback implements ResultListener {
    public final DrinkWaterGoalStats.WaterGoal range;
    public final WaterProgressCallback owner;

    public ItemCountCallback(WaterProgressCallback waterProgressCallback, DrinkWaterGoalStats.WaterGoal waterGoal) {
        this.owner = waterProgressCallback;
        this.range = waterGoal;
    }

    @Override
    public final void onResult(Object obj) {
        Integer count = (Integer) obj;
        // The range counts as a single value when min is not below max by more than 0.00001; for
        // example, 2.0 and 2.000005.
        owner.callback.onResult(new app.core2.WaterGoalManager.WaterProgress(!(range.minAmount + 1.0E-5f < range.maxAmount), count));
    }
}
