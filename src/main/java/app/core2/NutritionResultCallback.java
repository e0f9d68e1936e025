/*
 * Copies whether the received goal progress is above its goal into the report builder's
 * waterTracking flag, then refreshes the next report step.
 */
package app.core2;

import app.callback.Refreshable;

import app.callback.ResultListener;
import app.report.BasicInfoReport.Builder;

import net.dordaren.data.entities.GoalProgress;

public final class NutritionResultCallback implements ResultListener {
    public final Refreshable callback;
    public final Builder builder;

    public NutritionResultCallback(Builder builder, Refreshable reportGoalProgressStep) {
        this.builder = builder;
        this.callback = reportGoalProgressStep;
    }

    @Override
    public final void onResult(Object obj) {
        GoalProgress goalProgress = (GoalProgress) obj;
        Builder builder = this.builder;
        // Only the above-goal flag is kept; the rest of the progress object is not used.
        builder.waterTracking = goalProgress.isAboveGoal;
        this.callback.refresh();
    }
}
