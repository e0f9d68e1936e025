package app.stats;

import app.core2.GoalsRepository;
import app.di2.Modules;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;

public final class GoalRangeCallback implements ResultListener {
  public final DateRange range;
  public final ValueMapLoader callback;

  public GoalRangeCallback(CaloriesHistoryLoader caloriesHistoryLoader, DateRange dateRange, ValueMapLoader valueMapLoader) {
    this.range = dateRange;
    this.callback = valueMapLoader;
  }

  @Override
  public final void onResult(Object o) {
    Goal goal = (Goal) o;
    // Loads the daily values over the whole range. The goal is passed on to the next callback unchecked.
    Modules.get(GoalsRepository.class).loadDailyValues(this.range, new GoalValueCallback2(this, goal));
  }
}
