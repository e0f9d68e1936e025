/*
 * Orders GoalIdWithWeek items by successWeekNumber, largest first.
 */
package app.core2;

import java.util.Comparator;

import app.goals.GoalIdWithWeek;

public final class DescendingComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      GoalIdWithWeek firstGoal = (GoalIdWithWeek)first;
      GoalIdWithWeek secondGoal = (GoalIdWithWeek)second;
      int defaultQueueIndex = GoalSuggestionManager.DEFAULT_STATE;
      // Subtracting first from second reverses the order: weeks 3 and 7 give signum(7-3)=1, so 7
      // comes first.
      return Integer.signum(secondGoal.successWeekNumber - firstGoal.successWeekNumber);
   }
}
