/*
 * Keeps the goals whose start-to-end span covers either end of the requested range, then asks
 * GoalView for a goal list per kept goal and gathers the lists into one map. All
 * GoalResultCollector instances share the same results map and pending set, and the
 * SwitchResultHandler built with 0 receives the gathered map. With no goals left, that handler is
 * called at once with an empty map.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.core2.GoalView;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public final class GoalFilterCallback implements ResultListener {
    public final StatsRequestCallback callback;
    public final GoalDetailProvider.GoalDetailRequest request;

    public GoalFilterCallback(GoalDetailProvider goalDetailProvider, GoalDetailProvider.GoalDetailRequest goalDetailRequest, StatsRequestCallback statsRequestCallback) {
        this.request = goalDetailRequest;
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List<Goal> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        GoalDetailProvider.GoalDetailRequest goalDetailRequest = this.request;
        // A null list is treated like an empty one and ends in the empty map below.
        if (list != null) {
            for (Goal goal : list) {
                // A goal running only strictly inside the range, touching neither endpoint, is
                // dropped here.
                if (goal.isWithinStartAndEndDate(goalDetailRequest.range.getFrom()) || goal.isWithinStartAndEndDate(goalDetailRequest.range.getTo())) {
                    arrayList.add(goal);
                }
            }
        }
        // The HashSet drops goals equal to one another, so each distinct goal is requested once.
        HashSet hashSet = new HashSet(arrayList);
        DateRange dateRange = goalDetailRequest.range;
        SwitchResultHandler switchResultHandler = new SwitchResultHandler(0, this);
        if (!hashSet.isEmpty()) {
            HashMap results = new HashMap();
            // pendingGoals is a separate copy from the set being iterated and is shared by every
            // collector.
            HashSet pendingGoals = new HashSet(hashSet);
            for (Goal goal : (HashSet<Goal>) hashSet) {
                Modules.get(GoalView.class).createGoalList(goal, dateRange, new GoalResultCollector(results, goal, pendingGoals, switchResultHandler));
            }
            return;
        }
        switchResultHandler.onResult(Collections.EMPTY_MAP);
    }
}
