/*
 * Receives an Integer result and starts loading every Goal entity from the owning debug activity's
 * data store; the next callback gets both this listener, with its goalId, and the received value.
 */
package app.listeners;

import net.dordaren.data.entities.goals.Goal;
import app.callback.ResultListener;

public final class GoalIdResultListener implements ResultListener {
    public final Integer goalId;
    public final DebugEntriesPerWeekListener owner;

    public GoalIdResultListener(DebugEntriesPerWeekListener debugEntriesPerWeekListener, Integer goalId) {
        this.owner = debugEntriesPerWeekListener;
        this.goalId = goalId;
    }

    @Override
    public final void onResult(Object result) {
        Integer value = (Integer) result;
        this.owner.activity.dataStore.loadEntities(Goal.class, new DebugGoalSuccessWeeksListener(this, value));
    }
}
