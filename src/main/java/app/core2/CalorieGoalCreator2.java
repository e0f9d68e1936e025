/*
 * Once the current goal progress arrives, builds a new calorie goal and saves it through the
 * parent callback's owner repository.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.common.IndexedCallback;
import app.goals.GoalObjective;

import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;

public final class CalorieGoalCreator2 implements ResultListener {
    public final GoalLoadCallback step;

    public CalorieGoalCreator2(GoalLoadCallback goalLoadCallback) {
        this.step = goalLoadCallback;
    }

    @Override
    public final void onResult(Object obj) {
        Goal currentGoal = ((GoalProgress2) obj).goal;
        // The flag is true when there is no current goal or its objective is anything other than
        // gaining weight. It is the only input to the calorie goal configuration.
        boolean notGainingWeight = currentGoal == null || !GoalObjective.GAIN_WEIGHT.equals(currentGoal.getObjective());
        CalorieGoalConfiguration calorieGoalConfiguration = new CalorieGoalConfiguration(notGainingWeight);
        GoalCreatorCallback goalCreatorCallback = this.step.parent;
        // The quantity comes from the parent callback, the start date is today, and the other
        // numeric values are fixed.
        Goal goal = new Goal(GoalObjective.CALORIES, 0.0f, goalCreatorCallback.quantity, 0.0f, 1, LocalDate.now(), GoalConfiguration.CALORIES, calorieGoalConfiguration);
        goalCreatorCallback.owner.getRepository().update(goal, new IndexedCallback(1, this, goalCreatorCallback.callback));
    }
}
