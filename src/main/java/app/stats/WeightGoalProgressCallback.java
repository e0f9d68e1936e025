/*
 * Fills a weight goal's progress state from a weight entry and sends it to the stats callback. A
 * missing entry, or one dated before the goal start, sets current and change to -1 with an empty
 * 0–0 bar. Otherwise the remaining change to the target is stored and a percent window is
 * computed: centred on the current weight for KEEP_WEIGHT, or running from 0 to the progress made
 * when losing or gaining.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.goals.GoalObjective;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;

public final class WeightGoalProgressCallback implements ResultListener {

  public final WeightGoalDetailLoader2.WeightGoalState progressData;
  public final Goal goal;
  public final StatsRequestCallback callback;

  public WeightGoalProgressCallback(
      WeightGoalDetailLoader2.WeightGoalState progressData,
      Goal goal,
      StatsRequestCallback callback) {
    this.progressData = progressData;
    this.goal = goal;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object weightEntry) {
    float currentWeight;
    if (weightEntry != null) {
      LocalDate date = ((WeightEntry) weightEntry).getDate();
      if (date.isBefore(this.goal.getStartDate())) {
        currentWeight = -1.0F;
        progressData.currentValue = currentWeight;
        progressData.changeValue = -1.0F;
        progressData.minPercent = 0;
        progressData.maxPercent = 0;
        this.callback.onSuccess(this.progressData);
        return;
      } else {
        currentWeight = ((WeightEntry) weightEntry).getWeight();
      }
      progressData.currentValue = currentWeight;
      // The weight still between the current weight and the target, which the card shows as left
      // to reach.
      float weightChange = Math.abs(currentWeight - progressData.targetValue);
      if (GoalObjective.KEEP_WEIGHT.equals(progressData.objective)) {
        // Being within 1.0 of the target counts as no change left.
        progressData.changeValue = weightChange <= 1.0F ? 0.0F : weightChange;

        // Math.round(12.5F) is 13, so the window spans 6 ticks on each side. Each 0.16 of weight
        // away from startValue moves the centre one tick from 50: start 70 and current 71 give
        // round(6.25) + 50 = 56, a window of 50 to 62. Windows that run past 0 or 100 are shifted
        // to 0–13 or 87–100.
        int totalRange = Math.round(12.5F);
        int centerTick = Math.round(((progressData.currentValue - progressData.startValue) / 0.16F)) + 50;
        int minTick = centerTick - totalRange / 2;
        int maxTick = centerTick + totalRange / 2;

        if (minTick < 0) {
          progressData.minPercent = 0;
          progressData.maxPercent = totalRange;
        } else if (maxTick > 100) {
          progressData.minPercent = 100 - totalRange;
          progressData.maxPercent = 100;
        } else {
          progressData.minPercent = minTick;
          progressData.maxPercent = maxTick;
        }
      } else {
        progressData.changeValue = weightChange;
        // Progress counts only once the weight has moved from the goal's start value in the
        // objective's direction; otherwise the bar stays at 0–0.
        if ((GoalObjective.LOSE_WEIGHT.equals(progressData.objective)
                && progressData.currentValue <= this.goal.getStartValue())
            || (GoalObjective.GAIN_WEIGHT.equals(progressData.objective)
                && progressData.currentValue >= this.goal.getStartValue())) {
          float targetRange = Math.abs(this.goal.getStartValue() - this.goal.getTargetValue());
          // For example, start 80, target 70 and current 76 give (10 - 6) * 100 / 10 = 40.
          int progressPercent = Math.round(((targetRange - weightChange) * 100) / targetRange);

          progressData.minPercent = 0; // Always start from 0
          progressData.maxPercent =
              Math.min(100, Math.max(0, progressPercent)); // Progress to show
        } else {
          progressData.minPercent = 0;
          progressData.maxPercent = 0;
        }
      }
    } else {
      this.progressData.currentValue = -1.0F;
      progressData.changeValue = -1.0F;
      this.progressData.minPercent = 0;
      this.progressData.maxPercent = 0;
    }

    this.callback.onSuccess(this.progressData);
  }
}
