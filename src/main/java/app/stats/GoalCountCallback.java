/*
 * Receives a count and, keeping it, asks GoalView whether the goal was reached on the params'
 * date. GoalAccomplishedHandler gets this callback and the count so the final result can draw on
 * both.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.GoalView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

import net.dordaren.data.entities.goals.Goal;

public final class GoalCountCallback implements ResultListener {
    public final StatsRequestCallback callback;
    public final Goal goal;
    public final GoalStatusLoader parent;
    public final GoalStatusLoader.GoalStatusParams period;

    public GoalCountCallback(GoalStatusLoader goalStatusLoader, Goal goal, GoalStatusLoader.GoalStatusParams goalStatusParams, StatsRequestCallback statsRequestCallback) {
        this.parent = goalStatusLoader;
        this.goal = goal;
        this.period = goalStatusParams;
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        // The cast throws ClassCastException if the result is not an Integer, while null passes
        // through to the handler unchanged.
        Integer num = (Integer) obj;
        Modules.get(GoalView.class).checkGoalReached(this.goal, this.period.date, new GoalAccomplishedHandler(this, num));
    }
}
