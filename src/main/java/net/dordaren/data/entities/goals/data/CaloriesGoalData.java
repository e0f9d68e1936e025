/*
 * Decides whether a calorie goal is met by adding up the scale's value for every day entry and
 * handing the total, the goal's target value and a direction flag to FloatUtils.isTargetReached.
 * The direction comes from the goal's CalorieGoalConfiguration. The class keeps its own copies of
 * the goal and scale alongside those passed to the parent, and uses those copies for its checks.
 */
package net.dordaren.data.entities.goals.data;

import util.FloatUtils;

import java.util.HashSet;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;

import org.parceler.Parcel;

@Parcel
public class CaloriesGoalData extends NumberScaleGoalData {
  private Goal m_goal;
  private NumberScale m_caloriesScale;

  public CaloriesGoalData(Goal goal, NumberScale caloriesScale) {
    super(goal, caloriesScale);

    this.m_goal = goal;
    this.m_caloriesScale = caloriesScale;
  }

  public NumberScale getCaloriesScale() {
    return m_caloriesScale;
  }

  @Override public Goal getGoal() {
    return m_goal;
  }

  /**
   * An empty list, or entries without days, gives a total of 0 before the comparison.
   */
  @Override public boolean isGoalAccomplished(List<MultiDayEntry> customMultiDayEntries) {
    // Sums the calories of all entries within the period and compares the total
    // with the goal's target value.
    float totalCaloriesWithinPeriod = 0f;

    for (MultiDayEntry customMultiDayEntry : customMultiDayEntries) {
      for (DayEntry customDayEntry : customMultiDayEntry.m_dayEntries) {
        totalCaloriesWithinPeriod += m_caloriesScale.getValueWithinEntry(customDayEntry);
      }
    }

    return FloatUtils.isTargetReached(totalCaloriesWithinPeriod, m_goal.getTargetValue(), isLosingWeight());
  }

  /**
   * A goal without a calorie configuration counts as not losing weight, so the null check must
   * come before the flag is read.
   */
  public boolean isLosingWeight() {
    CalorieGoalConfiguration calorieGoalConfiguration = m_goal.getCalorieGoalConfiguration();

    return calorieGoalConfiguration != null && calorieGoalConfiguration.isLosingWeight();
  }

  /**
   * Builds a new instance with the replacement goal and the same scale, leaving this one
   * untouched.
   */
  @Override public CaloriesGoalData withGoal(Goal goal) {
    return new CaloriesGoalData(goal, m_caloriesScale);
  }
}
