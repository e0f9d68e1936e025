package app.core2;

import java.util.Set;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.goals.GoalRangeKey;

/**
 * Last step of NegativeGoalsCallback: the goal/week keys collected in the background are queued
 * for evaluation by the goal suggestion manager; the callback runs once they are all done.
 */
public final class GoalRangeKeysCallback implements ResultListener<Set<GoalRangeKey>> {
    public final NegativeGoalsCallback owner;
    public final Refreshable callback;

    public GoalRangeKeysCallback(NegativeGoalsCallback owner, Refreshable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Set<GoalRangeKey> keys) {
        GoalSuggestionManager.enqueueRequest(owner.owner, new GoalSuggestionManager.PendingRequest(keys, callback));
    }
}
