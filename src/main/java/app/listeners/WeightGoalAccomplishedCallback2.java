/*
 * On refresh, stores today's weight entry with the keep-weight objective, the activity's current
 * weight and the goal's target value.
 */
package app.listeners;

import app.callback.Refreshable;
import app.core2.WeightService;
import app.goals.GoalObjective;
import java.time.LocalDate;

import net.dordaren.view.activities.WeightGoalAccomplishedActivity;

public final class WeightGoalAccomplishedCallback2 implements Refreshable {
    public final WeightGoalAccomplishedActivity activity;

    public WeightGoalAccomplishedCallback2(WeightGoalAccomplishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        WeightGoalAccomplishedActivity weightGoalAccomplishedActivity = activity;

        WeightService weightService = weightGoalAccomplishedActivity.settings;
        // LocalDate.now() reads the date in the device's default time zone.
        LocalDate now = LocalDate.now();
        float currentWeight = weightGoalAccomplishedActivity.currentWeight;
        float currentGoal = weightGoalAccomplishedActivity.goal.getTargetValue();
        // Id 3 falls to the default case of MultiActionCallback2.refresh, which finishes this
        // activity once the entry is handed back.
        MultiActionCallback2 finishCallback = new MultiActionCallback2(3, weightGoalAccomplishedActivity);

        weightService.saveWeightEntry(now, GoalObjective.KEEP_WEIGHT, currentWeight, currentGoal, finishCallback);
    }
}
