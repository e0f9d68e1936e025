/*
 * Collects goal percentages from several loads. Each instance, one per goal, shares the result map
 * and pending set with the others; it stores its goal's percent and removes the goal. The instance
 * whose removal empties the set passes the map to the callback.
 */
package app.core2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.callback.ResultListener;
import app.stats.GoalStatusLoader;

import net.dordaren.data.entities.goals.Goal;

public final class GoalResultCallback implements ResultListener {
    public final Map resultMap;
    public final Goal goal;
    public final HashSet pendingGoals;
    public final ResultListener callback;

    public GoalResultCallback(Map resultMap, Goal goal, HashSet pendingGoals, ResultListener callback) {
        this.resultMap = resultMap;
        this.goal = goal;
        this.pendingGoals = pendingGoals;
        this.callback = callback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Integer num = ((GoalStatusLoader.GoalStatusData) obj).percent;
        Map hashMap = resultMap;
        Goal goal = this.goal;
        hashMap.put(goal, num);
        pendingGoals.remove(goal);
        if (pendingGoals.isEmpty()) {
            callback.onResult(hashMap);
        }
    }
}
