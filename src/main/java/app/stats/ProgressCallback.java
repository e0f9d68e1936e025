package app.stats;

import app.callback.TaskCallback;

public final class ProgressCallback implements TaskCallback {

    public final TagStatsListener callback;
    public final MealTimeStats.Params request;

    public ProgressCallback(TagStatsListener materialContextualSearchAdapter, MealTimeStats.Params params) {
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
        // Start and finish both report the count already stored in the request. The listener shows
        // it around the task, not only on success.
        this.callback.onResult(this.request.data.count);
    }

    @Override // app.callback.TaskCallback
    public final void onFinish() {
        this.callback.onResult(this.request.data.count);
    }
}
