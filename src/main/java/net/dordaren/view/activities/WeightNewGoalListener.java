/*
 * Saves today's weight entry with the chosen objective, the current weight and the target weight.
 * WeightNewGoalStartListener then continues by loading the weight stats.
 */
package net.dordaren.view.activities;

import app.callback.Refreshable;
import app.goals.GoalObjective;
import app.core2.WeightService;

import java.time.LocalDate;

public final class WeightNewGoalListener
        implements Refreshable {
    public final WeightNewGoalActivity activity;

    public WeightNewGoalListener(WeightNewGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        WeightService settingsManager = activity.settingsManager;
        LocalDate date = LocalDate.now();
        GoalObjective goalType = activity.goalType;
        // Example: with KEEP_WEIGHT, a current weight of 70 and a target of 65, the saved target
        // is 70. Any other objective saves 65.
        GoalObjective keepWeight = GoalObjective.KEEP_WEIGHT;
        // The start listener keeps this object so it can reach the activity in the later steps.
        Refreshable taskListener = new WeightNewGoalStartListener(this);
        // A goal to keep the weight targets the current weight.
        settingsManager.saveWeightEntry(date, goalType, activity.currentWeight,
                keepWeight.equals(goalType) ? activity.currentWeight : activity.targetWeight, taskListener);
    }
}
