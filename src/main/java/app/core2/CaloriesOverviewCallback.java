/*
 * Requests the calories-goal overview for one date once a calories goal has arrived. When a goal
 * is present, it sends a CALORIES_GOAL_OVERVIEW stats request through the goal service and passes
 * this object and the goal to CalorieGoalCallback for the reply. When no goal is present, the
 * chart callback gets null, and nothing is requested.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.stats.DayStatsLoader;
import app.stats.StatsDetailType;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

public final class CaloriesOverviewCallback implements ResultListener {
    public final LocalDate date;
    public final Context context;
    public final ChartLoadCallback callback;

    public CaloriesOverviewCallback(GoalSuggestionsProvider provider, LocalDate date, Context context, ChartLoadCallback chartCallback) {
        this.date = date;
        this.context = context;
        this.callback = chartCallback;
    }

    @Override
    public final void onResult(Object result) {
        CaloriesGoalData data = (CaloriesGoalData) result;
        if (data != null) {
            AsyncRequestPresenter presenter = Navigator.getGoalService();
            Object[] args = new Object[1];
            LocalDate date = this.date;
            args[0] = date;
            // The date is passed twice: once in the argument array and once on request.date.
            DayStatsLoader.DayStatsParams request = new DayStatsLoader.DayStatsParams(StatsDetailType.CALORIES_GOAL_OVERVIEW, args);
            request.date = date;
            presenter.sendRequest(request, new CalorieGoalCallback(this, data));
            return;
        }
        this.callback.onResult(null);
    }
}
