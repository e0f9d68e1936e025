/*
 * Receives a goal success-rate state and completes a GoalResult. The goal and value come from the
 * parent chain, the best streak comes from the stored streak result, and the rate is given as a
 * whole percentage.
 */
package app.stats;

import app.callback.ResultListener;

public final class RatioCallback implements ResultListener {
    public RatioCallback(DateRangeCallback2 holder, GoalStreakHandler.GoalStreakResult successRate) {
        this.parent = holder;
        this.request = successRate;
    }

    public final GoalStreakHandler.GoalStreakResult request;
    public final DateRangeCallback2 parent;

    @Override
    public void onResult(Object data) {
        app.stats.GoalSuccessRateLoader.GoalSuccessRateState dataState = (app.stats.GoalSuccessRateLoader.GoalSuccessRateState) data;
        float successRate = dataState.rate;
        // Example of the scaling: Math.round(0.456f * 100f) gives 46; a rate above 1 gives a value
        // above 100.
        int rateValue = successRate < 0
                ? 0 // a negative rate is shown as zero
                : Math.round(successRate * 100f);

        parent.parent.callback.callback.onSuccess(new app.stats.GoalAccomplishmentLoader.GoalResult(
                parent.parent.goal,
                parent.value,
                request.bestStreak,
                rateValue));
    }
}
