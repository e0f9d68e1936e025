/*
 * Immutable record of progress toward a goal: whether it is above the goal, a float value, and the
 * goal, with equality over all three.
 */
package net.dordaren.data.entities;

import java.util.Objects;

import net.dordaren.data.entities.goals.Goal;

public final class GoalProgress {
  public final boolean isAboveGoal;

  public final float value;

  public final Goal goal;

  public GoalProgress(boolean isAboveGoal, float value, Goal goal) {
    this.isAboveGoal = isAboveGoal;
    this.value = value;
    this.goal = goal;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    GoalProgress that = (GoalProgress) o;

    if (isAboveGoal != that.isAboveGoal) {
      return false;
    }
    // Float.compare treats NaN as equal to itself and -0.0f as different from 0.0f.
    if (Float.compare(that.value, value) != 0) {
      return false;
    }
    return Objects.equals(goal, that.goal);
  }

  @Override
  public int hashCode() {
    int result = (isAboveGoal ? 1 : 0);
    // Both 0.0f and -0.0f hash to 0 here, since -0.0f != +0.0f is false; unequal objects sharing a
    // hash is allowed.
    result = 31 * result + (value != +0.0f ? Float.floatToIntBits(value) : 0);
    result = 31 * result + (goal != null ? goal.hashCode() : 0);
    return result;
  }
}
