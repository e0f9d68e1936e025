/*
 * Chart loader for calories history. load first fetches the goal from GoalsRepository and
 * continues in CalorieGoalCallback2 with the request and the stats callback. createState returns
 * the chart's sample data as the initial state. CaloriesHistoryKey identifies a request by its
 * date and period.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.StatsPeriod;

public final class CaloriesHistoryLoader extends ChartLoader {
  @Override
  public final void load(StatsRequest rawRequest, StatsRequestCallback errors) {
    // Callers must pass a CaloriesHistoryKey; any other StatsRequest throws ClassCastException
    // here.
    CaloriesHistoryKey request = (CaloriesHistoryKey) rawRequest;
    Modules.get(GoalsRepository.class).loadGoal(new CalorieGoalCallback2(this, request, errors));
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest request) {
    return sampleData();
  }

  public static final class CaloriesHistoryKey extends StatsRequest {
    public final LocalDate date;
    public final StatsPeriod period;

    public CaloriesHistoryKey(LocalDate date, StatsPeriod period) {
      // Date and period go to StatsRequest along with the detail type, and are also kept in this
      // key's fields.
      super(StatsDetailType.CALORIES_HISTORY, date, period);

      this.date = date;
      this.period = period;
    }
  }
}
