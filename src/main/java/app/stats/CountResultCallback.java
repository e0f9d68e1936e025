/*
 * Turns a drink calories summary from an asynchronous load into a water goal detail result that
 * holds only the two streak values, and reports it as success.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class CountResultCallback implements ResultListener {

    public final StatsRequestCallback callback;

    public CountResultCallback(StatsRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // Any result that is not a DrinkCaloriesSummary makes this cast throw ClassCastException.
        DrinkEntriesLoader.DrinkCaloriesSummary summary = (DrinkEntriesLoader.DrinkCaloriesSummary) result;
        WaterGoalDetailStreak.WaterGoalDetailResult detailResult = new WaterGoalDetailStreak.WaterGoalDetailResult(0);
        detailResult.currentStreak = summary.currentStreak;
        detailResult.bestStreak = summary.bestStreak;
        this.callback.onSuccess(detailResult);
    }
}
