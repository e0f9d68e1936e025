/*
 * Pairs each goal badge with whether its goal is in the result set, keeps the goals' order, and
 * hands the list of pairs to the wrapped listener.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import form.ValueFlagPair;

public final class GoalCheckCallback implements ResultListener {
    public final ResultListener callback;

    public final List goals;

    public GoalCheckCallback(ResultListener callback, List goals) {
        this.callback = callback;
        this.goals = goals;
    }

    @Override
    public final void onResult(Object result) {
        ResultListener checkedGoalsCallback = this.callback;
        Set set = (Set) result;
        List list = this.goals;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            GoalBadge goalData = (GoalBadge) it.next();
            // Membership follows the Set's own equality: goals [A, B] with the set {B} give the
            // pairs (A, false) and (B, true).
            boolean contains = set.contains(goalData.getGoal());
            ValueFlagPair item = new ValueFlagPair();
            item.value = goalData;
            item.flag = contains;
            arrayList.add(item);
        }
        checkedGoalsCallback.onResult(arrayList);
    }
}
