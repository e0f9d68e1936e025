package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;
import app.stats.StatsProvider;
import app.di2.Modules;

public final class DrinkStatsCallback2 implements ResultListener {
    public final DrinkStatsLoader loader;
    public final DrinkVolumeStats.Result currentResult;

    public DrinkStatsCallback2(DrinkStatsLoader loader, DrinkVolumeStats.Result currentResult) {
        this.loader = loader;
        this.currentResult = currentResult;
    }

    @Override
    public final void onResult(Object o) {
        DrinkVolumeStats.Result result = (DrinkVolumeStats.Result) o;
        DrinkStatsLoader statsLoader;
        // The current-range result is kept while the same config is queried again for the first
        // range of the previous pair.
        Modules.get(StatsProvider.class).loadDrinkStats(new DrinkVolumeStats.Request((statsLoader = loader).stats.config, (DateRange) statsLoader.previousRanges.first), new DrinkStatsResultCallback(this, result));
    }
}
