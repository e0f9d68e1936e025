/*
 * Receives the result of an average-per-meal calculation and turns it into a stats overview state
 * for the owner's callback. On success, the owner's request text scale, the stored meal data and
 * the returned average are wrapped in a TextScaleModel. onFinish delivers the same model with a
 * null average. onStart reports an error through the owner's callback instead.
 */
package app.stats;

import app.callback.TaskCallback;
import app.ui4.TextScaleBinder;

public final class AveragePerMealResultHandler implements TaskCallback {

    public final TextScaleDistributionCallback owner;
    public final TextScaleDistributionLoader.TextScaleDistributionResult mealData;

    public AveragePerMealResultHandler(TextScaleDistributionCallback owner, TextScaleDistributionLoader.TextScaleDistributionResult mealData) {
        this.owner = owner;
        this.mealData = mealData;
    }

    @Override
    public final void onSuccess(StatsValue parent) {
        MealAverageProvider.MealAverageData mealAverageData = (MealAverageProvider.MealAverageData) parent;
        this.owner.callback.onSuccess(new StatsOverviewLoader.StatsOverviewState(new TextScaleBinder.TextScaleModel(this.owner.request.textScale, this.mealData, mealAverageData)));
    }

    @Override
    public final void onStart() {
        this.owner.callback.onError("Average per meal calculation error. Should not happen!");
    }

    @Override
    public final void onFinish() {
        this.owner.callback.onSuccess(new StatsOverviewLoader.StatsOverviewState(new TextScaleBinder.TextScaleModel(this.owner.request.textScale, this.mealData, null)));
    }
}
