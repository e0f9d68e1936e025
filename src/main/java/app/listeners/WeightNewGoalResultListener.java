/*
 * Applies a loaded weight to the new weight goal screen, recomputes the goal type against the
 * target, refreshes the descriptions and runs a save when one was requested.
 */
package app.listeners;

import app.callback.ResultListener;
import app.goals.GoalObjective;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightNewGoalActivity;

public final class WeightNewGoalResultListener implements ResultListener {
    public final WeightNewGoalActivity activity;

    public WeightNewGoalResultListener(WeightNewGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        WeightEntry weightEntry = (WeightEntry) obj;

        int i = WeightNewGoalActivity.DEFAULT_FLAGS;

        // -1 stands for no weight when the entry is null.
        float weight = -1f;

        if (weightEntry != null)
            weight = weightEntry.getWeight();

        var activity = this.activity;

        activity.currentWeight = weight;

        float fuckingWeight = activity.targetWeight;

        // The goal type is recomputed only when targetWeight is not -1.
        if (-1 != fuckingWeight)
            activity.goalType = GoalObjective.getGoalObjectiveFromWeightChange(weight, fuckingWeight);

        activity.updateDescriptions();

        // saveGoal runs only when saveRequested is set, after currentWeight and goalType are
        // updated.
        if (activity.saveRequested)
            activity.saveGoal();
    }
}
