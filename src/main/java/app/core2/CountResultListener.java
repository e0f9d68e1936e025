/*
 * Adapts a stats task to a count listener: success forwards the result's total, while onStart and
 * onFinish each report 0, so one task can call the listener several times.
 */
package app.core2;

import app.callback.ResultListener;
import app.callback.TaskCallback;
import app.stats.WeightGoalOverviewLoader.WeightGoalOverviewResult;
import app.stats.StatsValue;

public final class CountResultListener implements TaskCallback {
    public final ResultListener listener;

    public CountResultListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {
        this.listener.onResult(((WeightGoalOverviewResult) statsValue).total);
    }

    @Override
    public final void onStart() {
        this.listener.onResult(Integer.valueOf(0));
    }

    @Override
    public final void onFinish() {
        this.listener.onResult(Integer.valueOf(0));
    }
}
