package app.stats;

import app.core2.StatsRequestCallback;

import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.GoalProgress;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;
import app.di2.Pair2;
import app.util2.DrinkStats;

public final class WaterTrackingCallback2 implements ResultListener {
    public final StatsRequestCallback listener;
    public final DrinkWaterGoalStats.Request state;

    public WaterTrackingCallback2(DrinkWaterGoalStats stats, DrinkWaterGoalStats.Request state, StatsRequestCallback listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object o) {
        GoalProgress settings = (GoalProgress) o;
        // The settings are dereferenced directly, so a null result fails here. When tracking is
        // disabled, an error is reported instead of loading amounts.
        // isAboveGoal tells whether water tracking is on; value is the daily water goal.
        if (settings.isAboveGoal) {
            // The hydration volume drunk on the request date and the volume of all its drinks;
            // the settings are kept so their target reaches the result.
            WaterStatsCallback amounts = new WaterStatsCallback(this, settings);
            Modules.get(DrinkService.class).getEntriesBetween(state.date, state.date, days -> {
                float hydration = 0.0f;
                float total = 0.0f;
                for (DrinkEntriesForDay day : days) {
                    Pair2<Float, Float> volumes = DrinkStats.sumVolumes(day.drinks);
                    hydration += volumes.first;
                    total += volumes.second;
                }
                amounts.accept(hydration, total);
            });
            return;
        }
        listener.onError("Water tracking is not enabled. Should not happen!");
    }
}
