/*
 * Snapshot of how one weight entry stands against a goal, computed once in the constructor. The
 * target counts as reached only when both exist and the entry is dated on or after the goal's
 * start: a gain goal needs a weight at or above the target, a lose goal one at or below it, and
 * any other objective never reaches it. Without a goal, targetValue and startValue are -1 and
 * startDate is null.
 */
package net.dordaren.data.entities;

import java.time.LocalDate;

import app.goals.GoalObjective;
import net.dordaren.data.entities.goals.Goal;

public final class GoalProgress2
{
  public final boolean hasGoal;
  public final boolean hasEntry;
  public final boolean isActive;
  /**
   * The only non-final field; the constructor sets it in the objective check.
   */
  public boolean isTargetReached;

  public final float targetValue;
  public final float startValue;
  public final LocalDate startDate;

  public final Goal goal;

  public GoalProgress2(Goal goal, WeightEntry weightEntry, boolean isActive)
  {
    this.goal = goal;
    this.isActive = isActive;
    this.hasGoal = goal != null;

    this.isTargetReached = false;
    if (weightEntry != null && goal != null && !weightEntry.getDate().isBefore(goal.getStartDate()))
    {
      if (GoalObjective.GAIN_WEIGHT.equals(goal.getObjective()))
      {
        if (weightEntry.getWeight() >= goal.getTargetValue())
        {
          isTargetReached = true;
        }
      }
      else if (GoalObjective.LOSE_WEIGHT.equals(goal.getObjective()))
      {
        if (weightEntry.getWeight() <= goal.getTargetValue())
        {
          isTargetReached = true;
        }
      }
    }

    this.targetValue = goal != null ? goal.getTargetValue() : -1;
    this.startValue = goal != null ? goal.getStartValue() : -1;
    this.startDate = goal != null ? goal.getStartDate() : null;
    this.hasEntry = weightEntry != null;
  }
}
