/*
 * Reacts to the task run for a stats overview request. On success it treats the value as scale
 * history chart data and asks the card to load a range for the request's metric, date and scale,
 * passing that data on in a DateRangeCallback. onStart reports an error to the callback, and
 * onFinish delivers a zero result with the empty scale model.
 */
package app.stats;

import app.callback.TaskCallback;
import app.core2.StatsRequestCallback;
import app.ui4.ScaleBinder;

public final class DistributionHandler implements TaskCallback {
    public DistributionHandler(StatsOverviewNumberScaleCard calculator, StatsOverviewNumberScaleCard.StatsOverviewRequest request, StatsRequestCallback callback) {
        this.calculator = calculator;
        this.request = request;
        this.callback = callback;
    }

    public final StatsOverviewNumberScaleCard calculator;
    public final StatsOverviewNumberScaleCard.StatsOverviewRequest request;
    public final StatsRequestCallback callback;

    @Override
    public final void onSuccess(StatsValue stats) {
        // Any StatsValue other than ScaleHistoryChartData throws ClassCastException here.
        ScaleHistoryDetailLoader.ScaleHistoryChartData chartData = (ScaleHistoryDetailLoader.ScaleHistoryChartData)stats;

        StatsOverviewNumberScaleCard calculator = this.calculator;
        StatsOverviewNumberScaleCard.StatsOverviewRequest request = this.request;

        calculator.loadRange(request.metric, request.date, request.scale, new DateRangeCallback(this, chartData));
    }

    @Override
    public final void onStart() {
        // A start notification is treated as a failure and goes straight to the callback's
        // onError.
        callback.onError("Distribution calculation error. Should not happen!");
    }

    @Override
    public final void onFinish() {
        // A finish without data is reported as a successful result of 0 with the EMPTY scale
        // model, not as an error.
        StatsOverviewNumberScaleCard.StatsOverviewResult resultState = new StatsOverviewNumberScaleCard.StatsOverviewResult(0.0f, ScaleBinder.ScaleModel.EMPTY);
        callback.onSuccess(resultState);
    }
}
