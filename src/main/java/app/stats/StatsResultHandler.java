/*
 * Continues the calorie overview once chart data arrives. It reads the energy unit from
 * UnitsModule, then asks the stored loader to load the range given by the request's period, date
 * and scale. A DayValueCallback holding this handler, the chart data and the unit receives the
 * loaded values.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;

public final class StatsResultHandler implements ResultListener {
    public final CalorieOverviewStats loader;
    public final CalorieOverviewStats.CalorieOverviewRequest params;
    public final StatsRequestCallback callback;

    public StatsResultHandler(
            CalorieOverviewStats loader,
            CalorieOverviewStats.CalorieOverviewRequest params,
            StatsRequestCallback callback) {
        this.loader = loader;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be ChartLoader.ChartData; the unit is read at this moment, so a unit
        // change made before the result arrives is picked up.
        ChartLoader.ChartData data = (ChartLoader.ChartData) result;
        Unit unit = Modules.get(UnitsModule.class).getEnergyUnit();
        this.loader.loadRange(params.period, params.date, params.scale,
                new DayValueCallback(this, data, unit));
    }
}
