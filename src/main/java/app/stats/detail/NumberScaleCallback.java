/*
 * Receives the user's goal and passes a ScaleTrendCard.ScaleTrendRequest to the
 * ResultDispatchListener it wraps. The request is built from the number scale, a flag derived from
 * the goal's calorie configuration, and the activity's period and today.
 */
package app.stats.detail;

import app.callback.ResultListener;
import app.listeners.ResultDispatchListener;
import app.stats.ScaleTrendCard;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.stats_detail.NumberScaleStatsDetailActivity;

public final class NumberScaleCallback implements ResultListener {
    public final NumberScaleStatsDetailActivity activity;
    public final NumberScale numberScale;
    public final ResultDispatchListener callback;

    public NumberScaleCallback(NumberScaleStatsDetailActivity activity, ResultDispatchListener callback, NumberScale numberScale) {
        this.activity = activity;
        this.callback = callback;
        this.numberScale = numberScale;
    }

    @Override
    public final void onResult(Object o) {
        // The flag stays false when there is no goal or no calorie configuration.
        boolean isLosingWeight = false;
        Goal goal = (Goal) o;
        if (goal != null && goal.getCalorieGoalConfiguration() != null && !goal.getCalorieGoalConfiguration().isLosingWeight()) {
            isLosingWeight = true;
        }
        // period and today are read when the goal arrives, not when this callback was created, so
        // the latest values are used.
        NumberScaleStatsDetailActivity numberScaleStatsDetailActivity = this.activity;
        ScaleTrendCard.ScaleTrendRequest scaleTrendRequest = new ScaleTrendCard.ScaleTrendRequest(this.numberScale, isLosingWeight, numberScaleStatsDetailActivity.period, numberScaleStatsDetailActivity.today);
        this.callback.onResult(scaleTrendRequest);
    }
}
