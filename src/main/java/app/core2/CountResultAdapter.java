/*
 * Adapts a TaskCallback to a ResultListener: a successful task forwards the count carried by its
 * WaterGoalOverviewState, while start and finish each report zero.
 */
package app.core2;

import app.callback.ResultListener;
import app.callback.TaskCallback;
import app.stats.StatsValue;
import app.stats.WaterGoalOverviewLoader.WaterGoalOverviewState;

public final class CountResultAdapter implements TaskCallback {
    public final ResultListener listener;

    public CountResultAdapter(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {
        // The value must be a WaterGoalOverviewState; any other StatsValue raises
        // ClassCastException here.
        Integer count = ((WaterGoalOverviewState) statsValue).count;
        listener.onResult(count);
    }

    @Override
    public final void onStart() {
        listener.onResult(0);
    }

    @Override
    public final void onFinish() {
        listener.onResult(0);
    }
}
