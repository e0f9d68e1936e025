package app.stats;

import app.core2.StatsRequestCallback;

import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.GoalProgress;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;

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
            // The amount drunk on the request date and what is left to the goal; the settings are
            // kept so their target reaches the result.
            WaterStatsCallback amounts = new WaterStatsCallback(this, settings);
            Modules.get(DrinkService.class).getEntriesBetween(state.date, state.date, days -> {
                float drunk = 0.0f;
                for (DrinkEntriesForDay day : days) {
                    drunk += day.getTopValue();
                }
                amounts.accept(drunk, Math.max(0.0f, settings.value - drunk));
            });
            return;
        }
        listener.onError("Water tracking is not enabled. Should not happen!");
    }
}
