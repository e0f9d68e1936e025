package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;

public final class CaloriesGoalCallback2 implements ResultListener {
    public final CaloriesGoalLoader caloriesState;

    public CaloriesGoalCallback2(CaloriesGoalLoader caloriesState) {
        this.caloriesState = caloriesState;
    }

    @Override
    public final void onResult(Object o) {
        Float value = (Float) o;
        CaloriesGoalLoader state = caloriesState;
        CaloriesGoalStats stats = state.stats;
        LocalDate date = state.request.date;
        // The loaded value travels with this loader into the next stage while the goal repository
        // runs the range query for the request date.
        CaloriesGoalCallback4 callback = new CaloriesGoalCallback4(this, value);
        Modules.get(DataRequests.class).runQuery(new CaloriesGoalRangeCallback(stats, date, callback));
    }
}
