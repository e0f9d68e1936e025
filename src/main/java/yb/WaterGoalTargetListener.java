/*
 * Sets the daily target text of the water goal detail screen when the goal's progress arrives,
 * formatted in the activity's volume unit.
 */
package yb;

import app.callback.ResultListener;
import helpers.FormatUtils;
import mb.ActivityWaterGoalDetailBinding;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.view.activities.WaterGoalDetailActivity;

/**
 * Shows the water goal's daily target on the water goal detail screen.
 */
public final class WaterGoalTargetListener implements ResultListener<GoalProgress> {
    public final WaterGoalDetailActivity activity;

    public WaterGoalTargetListener(WaterGoalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GoalProgress waterGoal) {
        ActivityWaterGoalDetailBinding binding = (ActivityWaterGoalDetailBinding) activity.binding;
        // The binding and unit are read at call time, so the activity's binding must be set before
        // the result comes.
        binding.textVolumeGoal.setText(activity.volumeUnit.formatWithUnit(waterGoal.value, activity, FormatUtils.getFormatter()));
    }
}
