/*
 * Takes an integer result and asks GoalView whether the weight goal was reached on the state's
 * date. GoalCompletionCallback continues with that integer.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.GoalView;
import app.di2.Modules;

public final class ReportIntCallback implements ResultListener {
    public final WeightGoalCallback weightGoal;

    public ReportIntCallback(WeightGoalCallback weightGoalCallback) {
        this.weightGoal = weightGoalCallback;
    }

    @Override
    public final void onResult(Object obj) {
        Integer goalId = (Integer) obj;
        Modules.get(GoalView.class)
               .checkGoalReached(this.weightGoal.goal, this.weightGoal.state.date,
                        new GoalCompletionCallback(this, goalId));
    }
}
