package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;
import app.stats.StatsProvider;
import app.di2.Modules;
import app.di2.Pair2;

/**
 * First stage of a goal's success-rate comparison: receives the rate of the last four weeks and
 * queries the four weeks before them; the next stage queries the last twelve weeks.
 */
public final class DrinkStatsLoader implements ResultListener {
    public final Pair2 ranges;
    public final Pair2 previousRanges;
    public final GoalStatsCallback stats;

    public DrinkStatsLoader(GoalStatsCallback stats, Pair2 ranges, Pair2 previousRanges) {
        this.stats = stats;
        this.ranges = ranges;
        this.previousRanges = previousRanges;
    }

    @Override
    public final void onResult(Object o) {
        GoalSuccessRateLoader.GoalSuccessRateState result = (GoalSuccessRateLoader.GoalSuccessRateState) o;
        // The incoming result travels with this loader into the next stage.
        BaseReportLoader.statsService().sendRequest(new GoalSuccessRateLoader.GoalSuccessRateKey(stats.goal, (DateRange) ranges.second), new DrinkStatsCallback2(this, result));
    }
}
