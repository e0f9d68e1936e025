/*
 * Puts meals progress into the insights presenter's viewState and proceeds the step once in each
 * callback, so the step continues whatever the outcome.
 */
package app.core2;

import app.callback.TaskCallback;
import app.stats.MealsChartLoader;
import app.stats.StatsValue;

public final class MealsProgressCallback implements TaskCallback {
    public final InsightsPresenter presenter;
    public final AppComponent$InsightsStep step;

    public MealsProgressCallback(InsightsPresenter insightsPresenter, AppComponent$InsightsStep step) {
        this.presenter = insightsPresenter;
        this.step = step;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {
        this.presenter.viewState = (MealsChartLoader.MealsProgress) statsValue;
        this.step.proceed();
    }

    @Override
    public final void onStart() {
        // onStart and onFinish carry no value, so both set the EMPTY progress before proceeding.
        this.presenter.viewState = MealsChartLoader.MealsProgress.EMPTY;
        this.step.proceed();
    }

    @Override
    public final void onFinish() {
        this.presenter.viewState = MealsChartLoader.MealsProgress.EMPTY;
        this.step.proceed();
    }
}
