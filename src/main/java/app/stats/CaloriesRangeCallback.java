package app.stats;

import java.time.LocalDate;
import java.util.Map;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;

/**
 * Receives the daily values loaded for the streak range from..to and runs the goal status calculation
 * on them in the background.
 */
public final class CaloriesRangeCallback implements ResultListener {
    public final CaloriesGoalCallback3 parent;
    public final LocalDate from;
    public final LocalDate to;

    public CaloriesRangeCallback(CaloriesGoalCallback3 parent, LocalDate from, LocalDate to) {
        this.parent = parent;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void onResult(Object obj) {
        // Unchecked cast: the result is expected to map each date to its value.
        Map<LocalDate, Float> weightMap = (Map) obj;
        BackgroundTasks.executeAsync(new GoalStatusCalculator(this, weightMap), new StatsForwardCallback(this));
    }
}
