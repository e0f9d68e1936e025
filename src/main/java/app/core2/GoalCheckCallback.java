package app.core2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import goalitems.GoalListItem;
import goals.GoalData;

/**
 * Turns each goal into a list item, marked active when its goal is in the result set. Output keeps
 * the order of the input goals.
 */
public final class GoalCheckCallback implements app.callback.ResultCallback {
    public final GoalManager.CheckedGoalsCallback callback;

    public final List goals;

    public GoalCheckCallback(GoalManager.CheckedGoalsCallback callback, List goals) {
        this.callback = callback;
        this.goals = goals;
    }

    @Override
    public final void onResult(Object result) {
        GoalManager.CheckedGoalsCallback checkedGoalsCallback = this.callback;
        Set set = (Set) result;
        List list = this.goals;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            GoalData goalData = (GoalData) it.next();
            // Membership uses Set.contains, so equality of Goal decides the active flag.
            boolean contains = set.contains(goalData.getGoal());
            GoalListItem item = new GoalListItem();
            item.goalData = goalData;
            item.active = contains;
            arrayList.add(item);
        }
        checkedGoalsCallback.resultCallback.onResult(arrayList);
    }
}
