/*
 * Serves calorie goal completion stats. load asks GoalsRepository for the goal and lets
 * CaloriesGoalCallback, which holds the request and callback, answer it, while createState returns
 * a fixed one-month completions map.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.TreeMap;

import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class CaloriesGoalDetailProvider implements RequestHandler {

  public static final class CaloriesGoalDetailRequest extends StatsRequest {

    public final LocalDate date;

    public CaloriesGoalDetailRequest(LocalDate date) {
      super(StatsDetailType.CALORIES_GOAL_DETAIL_COMPLETIONS, date);
      this.date = date;
    }
  }

  public static final class CaloriesGoalDetailData implements app.stats.StatsValue {

    /**
     * Completions keyed by YearMonth in the state that createState builds; isEmpty is true only
     * when the map has no entries.
     */
    public final TreeMap completions;

    public CaloriesGoalDetailData(TreeMap completions) {
      this.completions = completions;
    }

    @Override
    public final boolean isInvalid() {
      // Never invalid, so the map's emptiness is the only check this state has.
      return false;
    }

    @Override
    public final boolean isEmpty() {
      return this.completions.isEmpty();
    }
  }

  @Override
  public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
    Modules.get(GoalsRepository.class)
        .loadGoal(
            new CaloriesGoalCallback(
                this, (CaloriesGoalDetailRequest) statsRequest, callback));
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest statsRequest) {
    // The cast fails with ClassCastException if any other request type reaches this handler.
    CaloriesGoalDetailRequest calories = (CaloriesGoalDetailRequest) statsRequest;
    TreeMap completions = new TreeMap();
    completions.put(YearMonth.of(2021, 1), 0);
    return new CaloriesGoalDetailData(completions);
  }
}
