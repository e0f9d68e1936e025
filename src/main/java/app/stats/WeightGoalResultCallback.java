/*
 * Turns a streak builder result into a WeekStreakResult, copies the current and longest streaks
 * into it, and reports it as a success.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class WeightGoalResultCallback implements ResultListener {

    public final StatsRequestCallback callback;

    public WeightGoalResultCallback(StatsRequestCallback statsRequestCallback) {
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        WeekStreakResult.Builder builder = (WeekStreakResult.Builder) obj;
        int i = builder.currentStreak;
        int iLongestStreak = builder.longestStreak;
        // Created with the argument 0; both streak fields are then overwritten from the builder.
        WeekStreakLoader.WeekStreakResult weekStreakResult = new WeekStreakLoader.WeekStreakResult(0);
        weekStreakResult.currentStreak = i;
        weekStreakResult.longestStreak = iLongestStreak;
        this.callback.onSuccess(weekStreakResult);
    }
}
