package app.stats;

import app.callback.ResultListener;

public final class ToggleResultCallback implements ResultListener<Boolean> {

    public final ScaleHistoryDetailLoader.ChartSeries series;
    public final TrendResultCallback owner;

    public ToggleResultCallback(TrendResultCallback owner, ScaleHistoryDetailLoader.ChartSeries series) {
        this.owner = owner;
        this.series = series;
    }

    /**
     * A null Boolean counts as false through Boolean.TRUE.equals. Target, scope, color,
     * aggregation and scale come from the range callback on the owner chain.
     */
    @Override 
    public final void onResult(Boolean bool) {
        TrendRangeCallback rangeCallback = owner.holder.outer;
        rangeCallback.countEntity.callback.deliver(new ScaleHistoryDetailLoader.ScaleHistoryChartData(
            series.dates, series.values, rangeCallback.targetValue, rangeCallback.countEntity.state.scope, rangeCallback.countEntity.state.color, rangeCallback.countEntity.state.aggregation, rangeCallback.countEntity.state.scale, Boolean.TRUE.equals(bool)));
    }
}
