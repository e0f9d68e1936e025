package app.stats;

import app.callback.TaskCallback;
import app.core2.StatsRequestCallback;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.ui4.TextScaleBinder;
import form.FormGroup;

/**
 * Receives the value distribution of a text scale overview. For a meal scale while meal times are
 * on, the per-meal averages are loaded next (AveragePerMealResultHandler finishes the overview);
 * otherwise the overview is reported without them.
 */
public final class TextScaleDistributionCallback implements TaskCallback {
    public final StatsOverviewLoader loader;
    public final StatsOverviewLoader.StatsOverviewRequest request;
    public final StatsRequestCallback callback;

    public TextScaleDistributionCallback(StatsOverviewLoader loader, StatsOverviewLoader.StatsOverviewRequest request, StatsRequestCallback callback) {
        this.loader = loader;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(StatsValue value) {
        TextScaleDistributionLoader.TextScaleDistributionResult distribution = (TextScaleDistributionLoader.TextScaleDistributionResult) value;
        if (Modules.get(TimeSettings.class).isEnabled() && FormGroup.MEALS.equals(this.request.textScale.getTextScale().getFormGroup())) {
            MealAverageProvider.MealAverageRequest averageRequest = new MealAverageProvider.MealAverageRequest(this.request.date, this.request.textScale, this.request.period);
            BaseReportLoader.statsService().sendRequestWithCallback(averageRequest, new AveragePerMealResultHandler(this, distribution));
            return;
        }
        this.callback.onSuccess(new StatsOverviewLoader.StatsOverviewState(new TextScaleBinder.TextScaleModel(this.request.textScale, distribution, null)));
    }

    @Override
    public final void onStart() {
        this.callback.onError("Text scale distribution calculation error. Should not happen!");
    }

    @Override
    public final void onFinish() {
        // No value was picked in the period: the overview is reported with an empty distribution.
        this.callback.onSuccess(new StatsOverviewLoader.StatsOverviewState(new TextScaleBinder.TextScaleModel(this.request.textScale, null, null)));
    }
}
