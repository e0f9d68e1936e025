/*
 * Receives the loaded goals, then sends the goal service a streak request for today for every goal
 * in the owner's item list. Each answer is collected into a shared map through GoalValueCallback,
 * and GoalResultCallback, built with the loaded goal list, receives that map.
 */
package app.core2;

import app.callback.ResultListener;
import app.stats.GoalStreakHandler.GoalStreakRequest;
import app.util2.GoalResultCallback;

import net.dordaren.data.entities.goals.Goal;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.listeners.SetItemCallback;

public final class GoalsLoadCallback implements ResultListener {
    public final SetItemCallback setItemCallback;
    public final Boolean enabled;

    public GoalsLoadCallback(SetItemCallback setItemCallback, Boolean enabled) {
        this.setItemCallback = setItemCallback;
        this.enabled = enabled;
    }

    @Override
    public final void onResult(Object obj) {
        List<Goal> list = (List) obj;
        SetItemCallback setItemCallback = this.setItemCallback;
        List items = setItemCallback.owner.owner.items;
        ResultListener resultCallback = new GoalResultCallback(this, list);
        Map results = new HashMap();
        // An empty item list is answered at once with the empty map, since no request would be
        // sent to fill it.
        if (items.isEmpty()) {
            resultCallback.onResult(results);
            return;
        }
        // Holds each goal still waiting for its answer; the same map, set and final callback are
        // handed to every GoalValueCallback.
        HashSet stillProcessingSet = new HashSet(items);
        LocalDate today = LocalDate.now();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Goal currentGoal = (Goal) it.next();
            AsyncRequestPresenter service = Navigator.getGoalService();
            GoalStreakRequest request = new GoalStreakRequest(currentGoal, today);
            ResultListener callback = new GoalValueCallback(results, currentGoal, stillProcessingSet, resultCallback);
            service.sendRequest(request, callback);
        }
    }
}
