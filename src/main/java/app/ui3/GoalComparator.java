/*
 * Orders pairs of a GoalBadge and an Integer count so that larger counts come first and equal
 * counts are ordered by goal name. Each argument must be a Pair2 holding those types.
 */
package app.ui3;

import java.util.Comparator;

import app.di2.Pair2;
import app.goals2.GoalBadge;
import app.util2.CollatorProvider;

public final class GoalComparator implements Comparator {
  public final app.ui3.ReportsAdapter.GoalsHolder context;

  public GoalComparator(app.ui3.ReportsAdapter.GoalsHolder context) {
    this.context = context;
  }

  @Override
  public int compare(Object o, Object o1) {
    Pair2 goalBadgePair1 = (Pair2) o;
    Pair2 goalBadgePair2 = (Pair2) o1;
    // Highest count should be first
    int usageStreakDifference = Integer.signum(((Integer) goalBadgePair2.second) - ((Integer) goalBadgePair1.second));
    if (usageStreakDifference == 0) {
      // Equal counts fall back to locale-aware name order, using the holder's context.
      usageStreakDifference = CollatorProvider.getCollator().compare(
          ((GoalBadge) goalBadgePair1.first).getGoal().getName(context.context),
          ((GoalBadge) goalBadgePair2.first).getGoal().getName(context.context)
      );
    }
    return usageStreakDifference;
  }
}
