package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;
import app.stats.StatsProvider;
import app.di2.Modules;
import app.di2.Pair2;

/**
 * First stage of drink stats. It queries the second range of the current pair, and the next stage
 * queries the first range of the previous pair.
 */
public final class DrinkStatsLoader implements ResultListener {
    public final Pair2 ranges;
    public final Pair2 previousRanges;
    public final DrinkWaterGoalStats stats;

    public DrinkStatsLoader(DrinkWaterGoalStats stats, Pair2 ranges, Pair2 previousRanges) {
        this.stats = stats;
        this.ranges = ranges;
        this.previousRanges = previousRanges;
    }

    @Override
    public final void onResult(Object o) {
        DrinkVolumeStats.Result result = (DrinkVolumeStats.Result) o;
        // The incoming result travels with this loader into the next stage.
        Modules.get(StatsProvider.class).loadDrinkStats(new DrinkVolumeStats.Request(stats.config, (DateRange) ranges.second), new DrinkStatsCallback2(this, result));
    }
}
