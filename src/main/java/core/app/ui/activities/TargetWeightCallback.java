package core.app.ui.activities;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.WeightService;
import app.di2.Modules;
import app.goals.GoalObjective;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;

/**
 * Gets the newest weight entry after a target weight (stored unit) was picked and hands the
 * target on to the weight goal: an active goal gets the new target; without one, a goal from the
 * newest weight to the target starts today, as the target weight of older versions is carried
 * into a goal. With no weight logged there is nothing to start from.
 */
public final class TargetWeightCallback implements ResultListener<WeightEntry> {
    public final float targetWeight;

    public TargetWeightCallback(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    @Override
    public void onResult(final WeightEntry latestEntry) {
        final WeightService weightService = Modules.get(WeightService.class);
        weightService.loadWeightStats(new ResultListener<GoalProgress2>() {
            @Override
            public void onResult(GoalProgress2 progress) {
                if (progress.hasGoal) {
                    weightService.setTargetWeight(targetWeight);
                } else if (latestEntry != null) {
                    float startWeight = latestEntry.getWeight();
                    GoalObjective objective = GoalObjective.getGoalObjectiveFromWeightChange(startWeight, targetWeight);
                    weightService.saveWeightEntry(LocalDate.now(), objective, startWeight, targetWeight, weightService);
                }
            }
        });
    }
}
