package app.stats;

import app.core2.StatsRequestCallback;

import net.dordaren.data.entities.WaterSettings;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;

public final class WaterTrackingCallback2 implements ResultListener {
    public final StatsRequestCallback listener;
    public final WaterGoalStats.Request state;

    public WaterTrackingCallback2(WaterGoalStats stats, WaterGoalStats.Request state, StatsRequestCallback listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object o) {
        WaterSettings settings = (WaterSettings) o;
        // The settings are dereferenced directly, so a null result fails here. When tracking is
        // disabled, an error is reported instead of loading amounts.
        if (settings.enabled) {
            // Amounts load for the request date, and the settings are kept so their target reaches
            // the result.
            Modules.get(DrinkService.class).loadWaterAmounts(state.date, new WaterStatsCallback(this, settings));
            return;
        }
        listener.onError("Water tracking is not enabled. Should not happen!");
    }
}
