/*
 * Links a goal to a number scale and answers badge queries mostly by forwarding them to the scale,
 * such as name, form group, color, counts and image. Accomplishment adds up the scale's value over
 * every day entry of the given multi-day entries and checks the total against the goal's scale
 * constraint. Calendar visibility instead counts occurrences through
 * getCountWithinMultiDayEntries, which comes from GoalBadge because this class does not declare
 * it.
 */
package net.dordaren.data.entities.goals.data;

import android.content.Context;

import form.FormGroup;

import app.goals.GoalLinked;

import app.goals2.GoalBadge;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;

import app.util2.ThemeColors;

import app.data.store.DayEntryBuilder;

import org.parceler.Parcel;

@Parcel
public class NumberScaleGoalData implements GoalBadge {
  private Goal m_goal;
  private final NumberScale m_numberScale;

  public NumberScaleGoalData(Goal goal, NumberScale numberScale) {
    this.m_goal = goal;
    this.m_numberScale = numberScale;
  }

  /**
   * The same scale object serves as the count, goal-linked and occurrence entity returned by the
   * accessors below.
   */
  @Override public DayEntryCountable getAssociatedCountEntity() {
    return m_numberScale;
  }

  @Override public String getAssociatedEntityName(Context context) {
    return m_numberScale.getName();
  }

  @Override public FormGroup getAssociatedFormGroup() {
    return m_numberScale.getFormGroup();
  }

  @Override public GoalLinked getAssociatedGoalEntity() {
    return m_numberScale;
  }

  @Override public OccurrenceWithinEntry getAssociatedOccurrenceEntity() {
    return m_numberScale;
  }

  @Override public ThemeColors getColor() {
    return m_numberScale.getColor();
  }

  @Override public int getCountWithinEntry(DayEntry dayEntry) {
    return m_numberScale.getCountWithinEntry(dayEntry);
  }

  @Override public int getImageRectangleResId() {
    return m_numberScale.getPredefinedFormEntity().getImageRectangleResId();
  }

  @Override public Goal getGoal() {
    return m_goal;
  }

  public NumberScale getNumberScale() {
    return m_numberScale;
  }

  /**
   * A scale counts as premium exactly when its predefined form entity is hidden.
   */
  @Override public boolean isAssociatedWithPremiumEntity() {
    return m_numberScale.getPredefinedFormEntity().isHidden();
  }

  /**
   * Without a scale constraint the goal is reported as not accomplished, and no summing happens.
   */
  @Override public boolean isGoalAccomplished(List<MultiDayEntry> customMultiDayEntries) {
    GoalScaleConstraint goalScaleConstraint = m_goal.getConfiguration().getScaleConstraint();

    if (goalScaleConstraint == null) {
      return false;
    }

    float totalScaleValue = 0f;

    for (MultiDayEntry customMultiDayEntry : customMultiDayEntries) {
      for (DayEntry customDayEntry : customMultiDayEntry.m_dayEntries) {
        totalScaleValue += m_numberScale.getValueWithinEntry(customDayEntry);
      }
    }

    // For example, with a constraint of 2000 and a total of 2100, a positive goal passes and a
    // negative goal fails. A total of exactly 2000 passes both. A goal that is neither positive
    // nor negative always returns false.
    if (m_goal.isPositive() && totalScaleValue >= goalScaleConstraint.getValue()) {
      return true;
    } else //noinspection RedundantIfStatement
      if (m_goal.isNegative() && totalScaleValue <= goalScaleConstraint.getValue()) {
      return true;
    }

    return false;
  }

  /**
   * The frequency constraint is fetched every time but only used for negative daily goals. Those
   * are shown only when the count exceeds the limit, so a limit of 2 shows at 3 and hides at 2.
   * All other goals show on any occurrence.
   */
  @Override public boolean isGoalVisibleInCalendar(MultiDayEntry multiDayEntry) {
    int countOnMultiEntry = getCountWithinMultiDayEntries(Collections.singletonList(multiDayEntry));

    GoalFrequencyConstraint frequencyConstraint = m_goal.getConfiguration().getFrequencyConstraint();

    if (m_goal.isNegative() && m_goal.isDaily()) {
      return countOnMultiEntry > frequencyConstraint.getCount();
    } else {
      return countOnMultiEntry > 0;
    }
  }

  /**
   * Any nonzero count counts as an occurrence, negative counts included.
   */
  @Override public boolean isOccurredWithinEntry(DayEntry dayEntry) {
    return getCountWithinEntry(dayEntry) != 0;
  }

  /**
   * Converts the builder to a DayEntry and reuses the overload above, so both paths apply the same
   * count rule.
   */
  @Override public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder) {
    return isOccurredWithinEntry(dayEntryBuilder.toDayEntry());
  }

  /**
   * Returns a fresh instance with the new goal and the same scale instead of changing this one.
   */
  @Override public NumberScaleGoalData withGoal(Goal goal) {
    return new NumberScaleGoalData(goal, m_numberScale);
  }
}
