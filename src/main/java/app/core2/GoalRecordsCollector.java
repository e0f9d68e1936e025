/*
 * Collects one goal's records into a map shared with the collectors for other goals. The received
 * GoalRecord set becomes a set of their entities, which is stored under the goal. The goal is then
 * removed from the shared pending set. When the pending set becomes empty, the callback receives
 * the whole map.
 */
package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.callback.ResultListener;
import app.goals.GoalRecord;

import net.dordaren.data.entities.goals.Goal;

public final class GoalRecordsCollector implements ResultListener {
    public final HashMap recordsByGoal;
    public final Goal  goal;
    public final         HashSet      pendingGoals;
    public final         GoalRecordsCallback callback;


    public GoalRecordsCollector(HashMap recordsByGoal, Goal goal, HashSet pendingGoals, GoalRecordsCallback callback) {
        this.recordsByGoal = recordsByGoal;
        this.goal = goal;
        this.pendingGoals = pendingGoals;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        Set set = (Set) obj;
        ArrayList arrayList = new ArrayList();
        // A null set stores an empty set for the goal, so the goal still counts as delivered.
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                arrayList.add(((GoalRecord) it.next()).entity);
            }
        }
        // Copying into a HashSet keeps only one of any entities that are equal.
        HashSet hashSet = new HashSet(arrayList);
        HashMap hashMap = this.recordsByGoal;
        Goal goal = this.goal;
        // A repeated result for the same goal overwrites that goal's entry, and removing an absent
        // goal from pending changes nothing.
        hashMap.put(goal, hashSet);
        HashSet pending = this.pendingGoals;
        pending.remove(goal);
        // Report once every goal has delivered its records
        if (pending.isEmpty()) {
            this.callback.onResult(hashMap);
        }
    }
}
