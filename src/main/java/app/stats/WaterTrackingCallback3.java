/*
 * Checks the loaded GoalProgress. When isAboveGoal is set, it loads the goal through a
 * ResultHandler that holds this callback and the progress; otherwise it reports an error to the
 * request callback and stops.
 */
package app.stats;

import net.dordaren.data.entities.GoalProgress;

import app.callback.ResultListener;
import app.callbacks.ResultHandler;
import app.core2.StatsRequestCallback;

public final class WaterTrackingCallback3 implements ResultListener {
    public final WaterGoalCompletionsStatistics.WaterGoalCompletionsRequest requestParams;
    public final StatsRequestCallback        resultListener;

    public WaterTrackingCallback3(WaterGoalCompletionsStatistics waterGoalCompletionsStatistics, WaterGoalCompletionsStatistics.WaterGoalCompletionsRequest waterGoalCompletionsRequest, StatsRequestCallback statsRequestCallback) {
        this.requestParams = waterGoalCompletionsRequest;
        this.resultListener = statsRequestCallback;
    }

    @Override
    public final void onResult(Object o) {
        GoalProgress goalProgress = (GoalProgress) o;
        // isAboveGoal alone chooses the branch; no other field of the progress is read here.
        if (goalProgress.isAboveGoal) {
            RequestHandler.dataRequests().loadGoal(new ResultHandler(1,this, goalProgress));
        } else {
            this.resultListener.onError("Water tracking is not enabled. Should not happen!");
        }
    }
}
