/*
 * Finishes a goal history request. When the value summary arrives, it pairs it with the value held
 * by the owning GoalCompletionCallback and sends a GoalHistoryResult to the stats callback reached
 * through that owner's weight goal.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class StatsResultCallback implements ResultListener<app.stats.StatsRequestBase.StatsValueSummary> {

    public final GoalCompletionCallback owner;

    public StatsResultCallback(GoalCompletionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(app.stats.StatsRequestBase.StatsValueSummary summary) {
        GoalCompletionCallback countCallback = this.owner;

        final StatsRequestCallback callback = countCallback.callback.weightGoal.callback;
        callback.onSuccess(new GoalHistoryLoader.GoalHistoryResult(summary, countCallback.value));
    }
}
