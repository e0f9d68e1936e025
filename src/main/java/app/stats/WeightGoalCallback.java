/*
 * Checks that loaded goal data is weight-goal data. If it is, it counts the goal's entries through
 * GoalView and passes the count to a ReportIntCallback built on this callback, which can reach the
 * request and result callback through its fields. Any other result is reported as an error.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.GoalView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.data.WeightGoalData;

public final class WeightGoalCallback implements ResultListener
{
    public final GoalHistoryLoader.GoalHistoryRequest state;

    public final Goal goal;

    public final StatsRequestCallback callback;

    @Override
    public final void onResult(Object obj) {
        // instanceof is false for null, so missing goal data also ends in the error branch.
        if (obj instanceof WeightGoalData)
        {
            Modules.get(GoalView.class).countGoalEntries(goal, new ReportIntCallback(this));
            return;
        }
        callback.onError("Goal is not of weight type.");
    }

    public WeightGoalCallback(GoalHistoryLoader goalHistoryLoader, Goal Goal,
                       GoalHistoryLoader.GoalHistoryRequest goalHistoryRequest, StatsRequestCallback statsRequestCallback)
    {
        this.goal = Goal;
        this.state = goalHistoryRequest;
        this.callback = statsRequestCallback;
    }
}
