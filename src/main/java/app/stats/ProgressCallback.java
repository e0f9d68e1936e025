package app.stats;

import app.callback.TaskCallback;

public final class ProgressCallback implements TaskCallback {

    public final TagStatsListener callback;
    public final MealTimeStats.MealTimeParams request;

    public ProgressCallback(TagStatsListener materialContextualSearchAdapter, MealTimeStats.MealTimeParams params) {
        this.callback = materialContextualSearchAdapter;
        this.request = params;
    }

    @Override // app.callback.TaskCallback
    public final void onSuccess(StatsValue data) {
        // data must be a DaysCountResult or the cast throws.
        Integer num = ((DaysCountStats.DaysCountResult) data).daysCount;
        this.callback.onResult(num);
    }

    @Override // app.callback.TaskCallback
    public final void onStart() {
        // Start and finish both report the period's own number of days (0 for all time), so the
        // listener still finishes when the count could not be worked out.
        this.callback.onResult(Math.max(0, this.request.period.days));
    }

    @Override // app.callback.TaskCallback
    public final void onFinish() {
        this.callback.onResult(Math.max(0, this.request.period.days));
    }
}
