/*
 * Handles a loaded goal for one date request. With a goal, it asks GoalsRepository for the value
 * on the request's date and continues in TargetValueCallback. With none, it reports an empty
 * MinMaxStats success at once.
 */
package app.stats;

import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;

public final class GoalLoadCallback implements ResultListener {
  public final DateStatsLoader.DateRequest request;
  public final StatsRequestCallback callback;

  public GoalLoadCallback(DateStatsLoader dateStatsLoader, DateStatsLoader.DateRequest request, StatsRequestCallback callback) {
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object o) {
    Goal goal = (Goal) o;
    if (goal != null) {
      Modules.get(GoalsRepository.class).loadValueForDate(this.request.date, new TargetValueCallback(this, goal));
    } else {
      this.callback.onSuccess(new DateStatsLoader.MinMaxStats());
    }
  }
}
