/*
 * Reports a goal's target value together with a loaded current value as min/max stats through the
 * owner's callback.
 */
package app.stats;

import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class TargetValueCallback implements ResultListener {

    public final GoalLoadCallback owner;
    public final Goal goal;

    public TargetValueCallback(GoalLoadCallback owner, Goal goal) {
        this.owner = owner;
        this.goal = goal;
    }

    @Override
    public final void onResult(Object result) {
        // result must be a Float or null for this cast to succeed; null counts as 0.
        Float currentValue = (Float) result;
        StatsRequestCallback callback = this.owner.callback;
        DateStatsLoader.MinMaxStats stats = new DateStatsLoader.MinMaxStats(0);
        // The min and max fields carry target and current rather than an ordered range: target 10
        // with current 4 gives min 10 and max 4.
        stats.minValue = this.goal.getTargetValue();
        stats.maxValue = currentValue == null ? 0.0f : currentValue;
        callback.onSuccess(stats);
    }
}
