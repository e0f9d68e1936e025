/*
 * Turns a pair of counts into a calories goal streak state and sends it to the stats callback,
 * taking the pair's second value as the best streak and its first as the current one.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class CaloriesGoalStreakCallback implements ResultListener<StatsResultBase.Counts> {

    public final StatsRequestCallback mResultListener;

    public CaloriesGoalStreakCallback(StatsRequestCallback callback) {
        this.mResultListener = callback;
    }

    @Override 
    public void onResult(StatsResultBase.Counts counts) {
        // The int constructor leaves both fields at their default of zero, and both are
        // overwritten right after.
        CaloriesGoalStreakLoader.CaloriesGoalStreakState state = new CaloriesGoalStreakLoader.CaloriesGoalStreakState(0);
        state.best = counts.second;
        state.current = counts.first;
        mResultListener.onSuccess(state);
    }
}
