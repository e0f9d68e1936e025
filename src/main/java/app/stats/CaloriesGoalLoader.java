/*
 * Receives the calories goal data for a day-stats request and decides whether the goal chain goes
 * on. With data, it loads the value for the request date and hands it to the next stage. That
 * stage can reach this loader's stats, request and listener.
 */
package app.stats;

import app.core2.StatsRequestCallback;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.data.CaloriesGoalData;

import app.calc.CaloriesGoalValueCallback;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;

public final class CaloriesGoalLoader implements ResultListener {
    public final DayStatsLoader.DayStatsParams request;
    public final StatsRequestCallback listener;
    public final DayStatsLoader stats;

    public CaloriesGoalLoader(DayStatsLoader stats, DayStatsLoader.DayStatsParams request, StatsRequestCallback listener) {
        this.stats = stats;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object o) {
        CaloriesGoalData data = (CaloriesGoalData) o;
        // Null goal data ends the chain at once: an empty DayStatsResult goes to the listener and
        // no further load starts.
        if (data != null) {
            LocalDate date = request.date;
            CaloriesGoalCallback2 callback = new CaloriesGoalCallback2(this);
            Modules.get(DataRequests.class).loadForDate(date, new CaloriesGoalValueCallback(data, callback));
            return;
        }
        DayStatsLoader.DayStatsResult result = new DayStatsLoader.DayStatsResult();
        listener.onSuccess(result);
    }
}
