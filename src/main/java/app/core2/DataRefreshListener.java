/*
 * On each data change, gathers the goals the goal service lists as pending or changed and, if
 * there are any, clears the pending list and loads goals with a WeekProgressCallback for that set.
 */
package app.core2;

import java.util.HashSet;

import app.anonymization.DataChangeListener;

public final class DataRefreshListener implements DataChangeListener {
    public final GoalSuggestionManager owner;

    public DataRefreshListener(GoalSuggestionManager owner) {
        this.owner = owner;
    }

    @Override // app.anonymization.DataChangeListener
    public final void onDataChanged() {
        int queueIndex = GoalSuggestionManager.DEFAULT_QUEUE_INDEX;
        HashSet hashSet = new HashSet();
        GoalSuggestionManager manager = owner;
        hashSet.addAll(manager.getGoalService().getPendingGoals());
        hashSet.addAll(manager.getGoalService().getChangedGoals());
        // The set merges goals that are both pending and changed; an empty set skips both the
        // clear and the load.
        if (!hashSet.isEmpty()) {
            manager.getGoalService().clearPending();
            manager.getGoalService().loadGoals(new WeekProgressCallback(manager, hashSet));
        }
    }
}
