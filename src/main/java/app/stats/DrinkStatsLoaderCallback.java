/*
 * First step of the water-goal detail chain. It receives the goal progress settings and, if
 * isAboveGoal is set, fetches the last drink entry and continues in DrinkStatsCallback, which
 * reads key and errors from this object. Otherwise it reports that water tracking is off.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.GoalProgress;

public final class DrinkStatsLoaderCallback implements ResultListener {
  public final WaterGoalDetailProvider.WaterGoalDetailRequest key;
  public final StatsRequestCallback errors;

  public DrinkStatsLoaderCallback(
      WaterGoalDetailProvider provider,
      WaterGoalDetailProvider.WaterGoalDetailRequest key,
      StatsRequestCallback callback) {
    this.key = key;
    this.errors = callback;
  }

  @Override
  public final void onResult(Object result) {
    GoalProgress settings = (GoalProgress) result;
    if (settings.isAboveGoal) {
      Modules.get(DrinkService.class)
          .getLastDrinkEntry(new DrinkStatsCallback(this, settings));
    } else {
      this.errors.onError("Water tracking is not enabled. Should not happen!");
    }
  }
}
