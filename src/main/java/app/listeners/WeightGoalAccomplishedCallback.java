/*
 * Saves a weight entry for today when refreshed, using the accomplished goal's objective, the
 * activity's current weight and the weight supplied at construction.
 */
package app.listeners;

import java.time.LocalDate;

import app.callback.Refreshable;
import app.core2.WeightService;
import app.goals.GoalObjective;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;

public final class WeightGoalAccomplishedCallback implements Refreshable {
    public final WeightGoalAccomplishedActivity activity;
    /**
     * Fixed at construction. It is passed after the activity's current weight, which is read at
     * refresh time.
     */
    public final float weight;

    public WeightGoalAccomplishedCallback(WeightGoalAccomplishedActivity weightGoalAccomplishedActivity, float f) {
        this.activity = weightGoalAccomplishedActivity;
        this.weight = f;
    }

    @Override
    public final void refresh() {
        WeightService weightService = this.activity.settings;
        // The date is taken when refresh() runs, not when the callback was created.
        LocalDate localDate = LocalDate.now();
        WeightGoalAccomplishedActivity weightGoalAccomplishedActivity = this.activity;
        GoalObjective objective = weightGoalAccomplishedActivity.goal.getObjective();
        float f = this.activity.currentWeight;
        MultiActionCallback2 multiActionCallback2 = new MultiActionCallback2(3, weightGoalAccomplishedActivity);
        // MultiActionCallback2 with kind 3 on the activity receives the outcome of the save.
        weightService.saveWeightEntry(localDate, objective, f, this.weight, multiActionCallback2);
    }
}
