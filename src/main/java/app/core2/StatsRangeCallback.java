package app.core2;

import stats.RangeStats;
import app.stats.StatsValue;

public final class StatsRangeCallback implements callbacks.CalculationCallback {
    public final presenters.RangeListener listener;

    public StatsRangeCallback(presenters.RangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(StatsValue result) {
        // The result must be a RangeStats.Result.
        RangeStats.Result rangeResult = (RangeStats.Result) result;
        this.listener.onRange(rangeResult.min, rangeResult.max);
    }

    @Override
    public final void onError() {
        // Error and empty both report 0 to 0, so the listener cannot tell them from a real zero
        // range.
        this.listener.onRange(0, 0);
    }

    @Override
    public final void onEmpty() {
        this.listener.onRange(0, 0);
    }
}
