package app.core2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.callback.ResultListener;
import app.goals.GoalSuccessWeek;
import net.dordaren.data.entities.goals.Goal;

/**
 * Gathers the known success weeks of several goals, one instance per goal: each stores its goal's
 * weeks (as a mutable set of IsoWeekYear) and the last one to answer hands the map on.
 */
public final class GoalSuccessWeeksCollector implements ResultListener<Set<GoalSuccessWeek>> {
    public final HashMap results;
    public final Goal goal;
    public final HashSet pendingGoals;
    public final SuccessWeeksLoadedCallback callback;

    public GoalSuccessWeeksCollector(HashMap results, Goal goal, HashSet pendingGoals, SuccessWeeksLoadedCallback callback) {
        this.results = results;
        this.goal = goal;
        this.pendingGoals = pendingGoals;
        this.callback = callback;
    }

    @Override
    public void onResult(Set<GoalSuccessWeek> successWeeks) {
        HashSet weeks = new HashSet();
        if (successWeeks != null) {
            for (GoalSuccessWeek successWeek : successWeeks) {
                weeks.add(successWeek.m_isoWeekYear);
            }
        }
        results.put(goal, weeks);
        pendingGoals.remove(goal);
        if (pendingGoals.isEmpty()) {
            callback.onResult(results);
        }
    }
}
