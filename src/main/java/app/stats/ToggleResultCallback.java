/*
 * Completes a scale history chart request. Given a boolean, it sends ScaleHistoryChartData built
 * from the series' dates and values, the threshold, and the scope, color, aggregation and scale in
 * the state reached through the owner chain.
 */
package app.stats;

import app.callback.ResultListener;

public final class ToggleResultCallback implements ResultListener<Boolean> {

    public final ScaleHistoryDetailLoader.ChartSeries series;
    public final TrendResultCallback owner;

    public ToggleResultCallback(TrendResultCallback owner, ScaleHistoryDetailLoader.ChartSeries series) {
        this.owner = owner;
        this.series = series;
    }

    @Override 
    public final void onResult(Boolean bool) {
        TrendRangeCallback rangeCallback = owner.outer;
        // Boolean.TRUE.equals turns a null result into false.
        rangeCallback.countCallback.callback.onSuccess(new ScaleHistoryDetailLoader.ScaleHistoryChartData(
            series.dates, series.values, rangeCallback.threshold, rangeCallback.countCallback.state.scope, rangeCallback.countCallback.state.color, rangeCallback.countCallback.state.aggregation, rangeCallback.countCallback.state.scale, Boolean.TRUE.equals(bool)));
    }
}
