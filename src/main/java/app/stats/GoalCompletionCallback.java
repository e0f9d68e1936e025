/*
 * After the goal-reached check, sends a WeightGoalHistoryParams request to the async presenter.
 * StatsResultCallback handles the answer.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.di2.Modules;

public final class GoalCompletionCallback implements ResultListener {
    public final ReportIntCallback callback;
    public final Integer value;

    public GoalCompletionCallback(ReportIntCallback reportIntCallback, Integer num) {
        this.callback = reportIntCallback;
        this.value = num;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean completed = (Boolean) obj;
        // The goal and date come from the WeightGoalCallback state, reached through
        // ReportIntCallback. The third parameter is always null here.
        Modules.get(AsyncRequestPresenter.class)
                .sendRequest(new WeightGoalHistoryStats.WeightGoalHistoryParams(this.callback.weightGoal.state.goal, this.callback.weightGoal.state.date, null),
                             new StatsResultCallback(this));
    }
}
