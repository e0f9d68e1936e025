/*
 * Gathers each goal's current streak into a map shared by sibling callbacks, keyed by the Goal
 * itself. It hands the map on once no goal is pending.
 */
package app.core2;

import app.callback.ResultListener;
import app.stats.GoalStreakHandler;
import app.util2.GoalResultCallback;

import net.dordaren.data.entities.goals.Goal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class GoalValueCallback implements ResultListener {
    public final Map results;
    public final Goal goal;
    public final HashSet pendingGoals;
    public final ResultListener callback;

    public GoalValueCallback(Map map, Goal goal, HashSet hashSet, ResultListener goalResultCallback) {
        this.results = map;
        this.goal = goal;
        this.pendingGoals = hashSet;
        this.callback = goalResultCallback;
    }

    @Override
    public final void onResult(Object obj) {
        this.results.put(this.goal, ((GoalStreakHandler.GoalStreakResult) obj).currentStreak);
        // All siblings share this set. The map is delivered by whichever callback removes the last
        // goal, not by a count of results.
        this.pendingGoals.remove(this.goal);
        if (this.pendingGoals.isEmpty()) {
            this.callback.onResult(this.results);
        }
    }
}
