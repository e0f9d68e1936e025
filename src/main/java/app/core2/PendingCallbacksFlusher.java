/*
 * Handles the latest weight entry for WeightGoalManager. It builds a GoalProgress2 from the goal
 * and that entry and caches it on the manager. It then posts it to each waiting listener through
 * the manager's main handler, emptying the waiting list as it goes.
 */
package app.core2;

import java.util.Iterator;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import app.di2.AppPreferences;

public final class PendingCallbacksFlusher implements ResultListener {
    public final WeightGoalManager callback;
    public final Goal goal;

    public PendingCallbacksFlusher(WeightGoalManager weightGoalManager, Goal goal) {
        this.callback = weightGoalManager;
        this.goal = goal;
    }

    @Override
    public final void onResult(Object obj) {
        WeightEntry weightEntry = (WeightEntry) obj;
        WeightGoalManager weightGoalManager = this.callback;
        Goal goal = this.goal;
        // Without a goal, the accomplished-screen flag is set to false rather than read from
        // preferences.
        if (goal != null) {
            weightGoalManager.cachedWeightGoal = new GoalProgress2(goal, weightEntry, AppPreferences.read(AppPreferences.isGoalAccomplishedScreenNeeded).booleanValue());
        } else {
            weightGoalManager.cachedWeightGoal = new GoalProgress2(null, weightEntry, false);
        }
        GoalProgress2 goalProgress2 = weightGoalManager.cachedWeightGoal;
        Iterator it = weightGoalManager.pendingGoalCallbacks.iterator();
        while (it.hasNext()) {
            ResultListener resultListener = (ResultListener) it.next();
            // Each listener is removed through the iterator before its delivery is posted, so it
            // is answered once, and removing during iteration doesn't throw.
            it.remove();
            weightGoalManager.mainHandler.post(new ResultDelivery(resultListener, goalProgress2));
        }
    }
}
