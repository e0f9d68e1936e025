package app.stats;

import app.callback.TaskCallback;
import app.ui4.ScaleRowPresenter;

/**
 * Finishes the calories overview of a meal scale with the per-meal averages, when they could be
 * calculated, next to the period's total and chart.
 */
public final class DrinkCaloriesListener implements TaskCallback {
    public final DayValueCallback owner;
    public final float total;

    public DrinkCaloriesListener(DayValueCallback owner, float total) {
        this.owner = owner;
        this.total = total;
    }

    @Override
    public final void onSuccess(StatsValue value) {
        report((MealAverageProvider.MealAverageData) value);
    }

    @Override
    public final void onStart() {
        this.owner.listener.callback.onError("Average per meal calculation error. Should not happen!");
    }

    @Override
    public final void onFinish() {
        // Without per-meal data the card still shows the total; the row just gets no averages.
        report(null);
    }

    private void report(MealAverageProvider.MealAverageData averages) {
        StatsResultHandler handler = this.owner.listener;
        ScaleRowPresenter.ScaleRowState rowState = new ScaleRowPresenter.ScaleRowState(handler.params.scale, averages, this.owner.valueCallback, this.owner.statsState);
        handler.callback.onSuccess(new CalorieOverviewStats.CalorieOverviewData(this.total, rowState));
    }
}
