/*
 * Receives the day goal for a calories-goal detail request. When the goal is present, it asks
 * GoalsRepository for the start date and continues in GoalStartDateCallback, which gets this
 * object and the goal. A null goal is reported to the stats callback as an error.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.goals.Goal;

public final class CaloriesGoalCallback implements ResultListener {
  public final CaloriesGoalDetailProvider.CaloriesGoalDetailRequest request;
  public final StatsRequestCallback errors;

  public CaloriesGoalCallback(
      CaloriesGoalDetailProvider provider,
      CaloriesGoalDetailProvider.CaloriesGoalDetailRequest request,
      StatsRequestCallback errors) {
    this.request = request;
    this.errors = errors;
  }

  @Override
  public final void onResult(Object result) {
    Goal dayGoal = (Goal) result;
    // A null goal stops the chain here and no start date is loaded.
    if (dayGoal != null) {
      Modules.get(GoalsRepository.class)
          .loadStartDate(new GoalStartDateCallback(this, dayGoal));
    } else {
      this.errors.onError("Calories goal is not enabled. Should not happen!");
    }
  }
}
