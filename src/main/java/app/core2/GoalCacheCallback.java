/*
 * Collects one goal's loaded detail state into a map shared with sibling callbacks. When the last
 * pending goal reports, it delivers the full map keyed by goal id.
 */
package app.core2;

import app.callback.ResultListener;
import app.stats.GoalDetailLoader;

import net.dordaren.data.entities.goals.Goal;

import java.util.HashMap;
import java.util.HashSet;

public final class GoalCacheCallback implements ResultListener {
    public final HashMap results;
    public final Goal goal;
    public final HashSet pendingGoals;
    public final MapResultCallback callback;

    public GoalCacheCallback(HashMap map, Goal goal, HashSet hashSet, MapResultCallback mapResultCallback) {
        this.results = map;
        this.goal = goal;
        this.pendingGoals = hashSet;
        this.callback = mapResultCallback;
    }

    @Override
    public final void onResult(Object obj) {
        this.results.put(this.goal.getId(), (GoalDetailLoader.GoalDetailState) obj);
        this.pendingGoals.remove(this.goal);
        // With three goals pending, only the third result empties the set and triggers the
        // callback.
        if (this.pendingGoals.isEmpty()) {
            this.callback.onResult(this.results);
        }
    }
}
