/*
 * Passes the loaded weights to the goal, cast to WeightGoalData, to check whether the goal is
 * accomplished. The Boolean answer goes to the callback.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.goals.data.WeightGoalData;

public final class WeightGoalResultHandler implements ResultListener {
    public final GoalBadge goalData;
    public final GoalAchievementCallback callback;

    public WeightGoalResultHandler(GoalBadge goalData, GoalAchievementCallback callback) {
        this.callback = callback;
        this.goalData = goalData;
    }

    @Override
    public final void onResult(Object o) {
        List weights = (List) o;
        // The badge must be a WeightGoalData, or the cast throws ClassCastException.
        Boolean result = ((WeightGoalData) goalData).isWeightGoalAccomplished(weights);
        callback.onResult(result);
    }
}
