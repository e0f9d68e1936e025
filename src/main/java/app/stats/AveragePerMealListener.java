/*
 * Turns a per-meal average lookup into the card result. onSuccess and onFinish both send a
 * StatsOverviewResult to the DistributionHandler's callback, holding the stored overall average
 * and a ScaleModel: onSuccess passes meal data to the model and onFinish passes none. onStart
 * sends an error instead.
 */
package app.stats;

import app.callback.TaskCallback;
import app.ui4.ScaleBinder;

public final class AveragePerMealListener implements TaskCallback {
    public final NumberScaleSumCallback parentTask;
    public final float average;

    public AveragePerMealListener(NumberScaleSumCallback sumCallback, float average) {
        this.parentTask = sumCallback;
        this.average = average;
    }

    @Override
    public final void onSuccess(StatsValue value) {
        // Any StatsValue other than MealAverageData throws ClassCastException here.
        app.stats.MealAverageProvider.MealAverageData data = (app.stats.MealAverageProvider.MealAverageData) value;
        DateRangeCallback outer = this.parentTask.parent.owner;
        DistributionHandler handler = outer.handler;
        ScaleBinder.ScaleModel model = new ScaleBinder.ScaleModel(handler.request.scale, outer.callback, data);
        handler.callback.onSuccess(new StatsOverviewNumberScaleCard.StatsOverviewResult(this.average, model));
    }

    /**
     * Acts as the failure path: only an error string reaches the callback, and no result is built.
     */
    @Override
    public final void onStart() {
        this.parentTask.parent.owner.handler.callback.onError("Average per meal calculation error. Should not happen!");
    }

    @Override
    public final void onFinish() {
        DateRangeCallback outer = this.parentTask.parent.owner;
        DistributionHandler handler = outer.handler;
        ScaleBinder.ScaleModel model = new ScaleBinder.ScaleModel(handler.request.scale, outer.callback, null);
        handler.callback.onSuccess(new StatsOverviewNumberScaleCard.StatsOverviewResult(this.average, model));
    }
}
