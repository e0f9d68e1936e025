/*
 * Middle stage of the success-rate chain: it holds the rate handed over by DrinkStatsLoader and
 * receives the next rate. It then requests the goal's rate over the first of the previous ranges,
 * giving DrinkStatsResultCallback access to both earlier rates.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;
import app.stats.StatsProvider;
import app.di2.Modules;

public final class DrinkStatsCallback2 implements ResultListener {
    public final DrinkStatsLoader loader;
    public final GoalSuccessRateLoader.GoalSuccessRateState currentResult;

    public DrinkStatsCallback2(DrinkStatsLoader loader, GoalSuccessRateLoader.GoalSuccessRateState currentResult) {
        this.loader = loader;
        this.currentResult = currentResult;
    }

    @Override
    public final void onResult(Object o) {
        GoalSuccessRateLoader.GoalSuccessRateState result = (GoalSuccessRateLoader.GoalSuccessRateState) o;
        DrinkStatsLoader statsLoader;
        BaseReportLoader.statsService().sendRequest(new GoalSuccessRateLoader.GoalSuccessRateKey((statsLoader = loader).stats.goal, (DateRange) statsLoader.previousRanges.first), new DrinkStatsResultCallback(this, result));
    }
}
