/*
 * Turns a DrinkCaloriesSummary result into a WaterGoalOverviewState and reports it as a success to
 * the stats callback.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.stats.DrinkEntriesLoader.DrinkCaloriesSummary;
import app.stats.WaterGoalOverviewLoader.WaterGoalOverviewState;

public final class CountPairCallback implements ResultListener {
    public final StatsRequestCallback callback;

    public CountPairCallback(StatsRequestCallback statsRequestCallback) {
        this.callback = statsRequestCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // The summary's current streak becomes the state's count, and its percent is copied
        // unchanged. Any other result type fails at this cast.
        DrinkCaloriesSummary drinkCaloriesSummary = (DrinkCaloriesSummary) obj;
        int percent = drinkCaloriesSummary.percent;
        int count = drinkCaloriesSummary.currentStreak;
        WaterGoalOverviewState state = new WaterGoalOverviewState(0);
        state.percent = percent;
        state.count = count;
        this.callback.onSuccess(state);
    }
}
