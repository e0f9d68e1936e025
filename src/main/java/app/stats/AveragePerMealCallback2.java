/*
 * Turns the result of an average-per-meal calculation into a weekly calories state for the owner's
 * callback. The data is wrapped in a ScaleState with the owner's number scale and the holder's
 * request, and then paired with the target. onFinish builds the same state with null data, so it
 * carries only the target and the scale.
 */
package app.stats;

import app.callback.TaskCallback;
import app.ui4.NumberScaleAdapter;

public final class AveragePerMealCallback2 implements TaskCallback {
    public final RangeStatsListener holder;
    public final float targetCalories;

    public AveragePerMealCallback2(RangeStatsListener holder, float targetCalories) {
        this.holder = holder;
        this.targetCalories = targetCalories;
    }

    @Override
    public final void onSuccess(StatsValue value) {
        // A StatsValue of any other type throws ClassCastException here.
        app.stats.MealAverageProvider.MealAverageData data = (app.stats.MealAverageProvider.MealAverageData) value;
        NumberScaleAdapter.ScaleState state = new NumberScaleAdapter.ScaleState(holder.owner.request.numberScale, data, holder.request);
        holder.owner.callback.onSuccess(new WeeklyCaloriesStatistics.WeeklyCaloriesState(targetCalories, state));
    }

    @Override
    public final void onStart() {
        holder.owner.callback.onError("Average per meal calculation error. Should not happen!");
    }

    @Override
    public final void onFinish() {
        NumberScaleAdapter.ScaleState state = new NumberScaleAdapter.ScaleState(holder.owner.request.numberScale, null, holder.request);
        holder.owner.callback.onSuccess(new WeeklyCaloriesStatistics.WeeklyCaloriesState(targetCalories, state));
    }
}
