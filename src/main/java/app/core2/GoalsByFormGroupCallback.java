/*
 * Groups goal badges by form group: the goal of each badge with a form group is appended to that
 * group's list, badges without one are skipped, and the HashMap goes to the wrapped listener, so
 * groups without goals are absent; obj must be a non-null list.
 */
package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import form.FormGroup;

public final class GoalsByFormGroupCallback implements ResultListener {
    public final ResultListener callback;

    public GoalsByFormGroupCallback(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        HashMap hashMap = new HashMap();
        for (GoalBadge goalBadge : (List<GoalBadge>) obj) {
            FormGroup formGroup = goalBadge.getAssociatedFormGroup();
            if (formGroup != null) {
                List collection = (List) hashMap.get(formGroup);
                if (collection == null) {
                    collection = new ArrayList();
                }
                collection.add(goalBadge.getGoal());
                // Needed for a newly created list; for an existing list it only puts back the same
                // entry.
                hashMap.put(formGroup, collection);
            }
        }
        this.callback.onResult(hashMap);
    }
}
