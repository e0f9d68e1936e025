/*
 * Reduces a list of drink entries to two float totals with DrinkStats.sumVolumes and hands both,
 * first then second, to the WaterStatsCallback in a single accept call.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.di2.Pair2;
import app.stats.WaterStatsCallback;
import app.util2.DrinkStats;

public final class RangeResultCallback implements ResultListener {
    public final WaterStatsCallback rangeHolder;

    public RangeResultCallback(WaterStatsCallback rangeHolder) {
        this.rangeHolder = rangeHolder;
    }

    @Override
    public final void onResult(Object obj) {
        WaterStatsCallback rangeHolder2 = this.rangeHolder;
        Pair2<Float, Float> sumVolumes = DrinkStats.sumVolumes((List) obj);
        rangeHolder2.accept(sumVolumes.first, sumVolumes.second);
    }
}
