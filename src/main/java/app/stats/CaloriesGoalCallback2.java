package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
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
        DayStatsLoader stats = state.stats;
        LocalDate date = state.request.date;
        // The loaded value travels into the next stage, which counts the goal streak up to the
        // request date.
        CaloriesGoalCallback4 callback = new CaloriesGoalCallback4(stats, date, new CaloriesGoalRangeCallback(state, value));
        Modules.get(GoalsRepository.class).loadCaloriesGoalData(callback);
    }
}
