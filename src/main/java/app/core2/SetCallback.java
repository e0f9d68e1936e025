/*
 * Turns a received set into a PendingRequest, together with the stored TimestampUpdater, and
 * enqueues it on the GoalSuggestionManager that owns the NegativeGoalsCallback. The static
 * enqueueRequest takes that manager as its first argument.
 */
package app.core2;

import java.util.Set;

import app.callback.ResultListener;
import app.core2.GoalSuggestionManager.TimestampUpdater;

public final class SetCallback implements ResultListener {
    public final NegativeGoalsCallback presenter;
    public final TimestampUpdater listener;

    public SetCallback(NegativeGoalsCallback negativeGoalsCallback, TimestampUpdater timestampUpdater) {
        this.presenter = negativeGoalsCallback;
        this.listener = timestampUpdater;
    }

    @Override
    public final void onResult(Object obj) {
        Set set = (Set) obj;
        NegativeGoalsCallback negativeGoalsCallback = this.presenter;
        GoalSuggestionManager appModule = negativeGoalsCallback.owner;
        GoalSuggestionManager.PendingRequest pendingRequest = new GoalSuggestionManager.PendingRequest(set, this.listener);
        GoalSuggestionManager.enqueueRequest(appModule, pendingRequest);
    }
}
