/*
 * Passes a loaded value map to the parent's ValueMapLoader together with the goal's target value.
 */
package app.stats;

import java.util.Map;

import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;

public final class GoalValueCallback2 implements ResultListener {
    public final GoalRangeCallback parentTask;
    public final Goal                        goal;

    public GoalValueCallback2(GoalRangeCallback goalRangeCallback, Goal goal) {
        this.parentTask = goalRangeCallback;
        this.goal = goal;
    }

    @Override
    public final void onResult(Object o) {
        Map valueMap = (Map) o;
        ValueMapLoader callback = parentTask.callback;
        Goal goal = this.goal;

        // The target is boxed so a missing goal arrives as null while the map is still passed.
        callback.accept(goal == null ? null : Float.valueOf(goal.getTargetValue()), valueMap);
    }
}
