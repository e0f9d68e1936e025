/*
 * Counts down a shared set of pending goal descriptions: each result removes its own item, and the
 * call that leaves the set empty triggers the finisher's refresh.
 */
package app.core2;

import java.util.HashSet;

import app.callback.ResultListener;
import goal.GoalDescription;
import net.dordaren.data.entities.goals.Goal;

public final class GoalRemovalCallback implements ResultListener {
    public final HashSet set;
    public final GoalDescription item;
    public final GoalRemovalFinisher finisher;

    public GoalRemovalCallback(HashSet set, GoalDescription item, GoalRemovalFinisher finisher) {
        this.set = set;
        this.item = item;
        this.finisher = finisher;
    }

    @Override
    public final void onResult(Object object) {
        Goal usedGoal = (Goal) object;

        GoalDescription item = this.item;
        HashSet set = this.set;

        set.remove(item);

        // Several callbacks share one set; only the result that removes the last item, or any
        // later result, reaches refresh.
        if (set.isEmpty()) {
            this.finisher.refresh();
        }

    }

}
