package app.stats;

import app.callback.ResultListener;

/**
 * Finishes the calories goal overview: the current streak of days within the goal and the
 * calories of the day.
 */
public final class CaloriesGoalRangeCallback implements ResultListener<StatsResultBase.Counts> {
    public final CaloriesGoalLoader state;
    public final Float value;

    public CaloriesGoalRangeCallback(CaloriesGoalLoader state, Float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public final void onResult(StatsResultBase.Counts counts) {
        DayStatsLoader.DayStatsResult result = new DayStatsLoader.DayStatsResult(0);
        // Counts hold the current streak first and the best streak second.
        result.count = counts.first;
        result.average = this.value == null ? 0.0f : this.value;
        this.state.listener.onSuccess(result);
    }
}
