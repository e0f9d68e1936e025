package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;

public final class DrinkEntriesCallback implements ResultListener {
    public final WeightChartLoader loader;
    public final WeightComparisonStats.Request request;

    public DrinkEntriesCallback(WeightChartLoader loader, WeightComparisonStats.Request request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void onResult(Object o) {
        WeightTrendStats.Result result = (WeightTrendStats.Result) o;
        WeightChartListener chartListener = loader.chartListener;
        Child child = chartListener.child;
        DateRange range = chartListener.request.range;
        WeightRangeResultCallback callback = new WeightRangeResultCallback(this, result);
        // Entries are reloaded for the chart listener's request range, and this stage's trend
        // result is carried forward in the range callback.
        ChartFactory.requests().loadEntriesInRange(range.getFrom(), range.getTo(), new WeightGoalLoader(child, callback, range));
    }
}
