package app.core2;

import app.stats.MealsChartLoader;
import app.stats.StatsValue;

/**
 * Hands today's meals progress on as its eaten and target counts.
 */
public final class StatsRangeCallback implements app.callback.TaskCallback {
    public final app.callback.PairConsumer listener;

    public StatsRangeCallback(app.callback.PairConsumer listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(StatsValue result) {
        // The result must be a MealsProgress.
        MealsChartLoader.MealsProgress rangeResult = (MealsChartLoader.MealsProgress) result;
        this.listener.accept(rangeResult.eaten, rangeResult.target);
    }

    @Override
    public final void onFinish() {
        // Error and empty both report 0 to 0, so the listener cannot tell them from a real zero
        // range.
        this.listener.accept(0, 0);
    }

    @Override
    public final void onStart() {
        this.listener.accept(0, 0);
    }
}
