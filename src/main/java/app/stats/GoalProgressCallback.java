/*
 * Builds GoalStatusData from a goal status summary, together with the goal and period held by the
 * handler's count callback, and reports it through that count callback's result callback.
 */
package app.stats;

import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;

public final class GoalProgressCallback implements ResultListener {
  public final GoalAccomplishedHandler goal;
  public final Boolean wasPositive;

  public GoalProgressCallback(GoalAccomplishedHandler goalAccomplishedHandler, Boolean bool) {
    this.goal = goalAccomplishedHandler;
    this.wasPositive = bool;
  }

  @Override
  public final void onResult(Object o) {
    GoalStatusLoader.GoalStatusSummary goalStatusSummary = (GoalStatusLoader.GoalStatusSummary) o;
    GoalAccomplishedHandler goal = this.goal;
    GoalCountCallback goalCountCallback = goal.countCallback;
    Integer num = goal.goalId;
    int count = goalCountCallback.goal.getConfiguration().getFrequencyConstraint().getCount();
    Goal goalLocal = goalCountCallback.goal;
    // A goal that is not negative is always within limit; a negative goal stays within limit only
    // while completed is no more than the frequency count.
    boolean withinLimit = !goalLocal.isNegative() || goalStatusSummary.completed <= count;
    // Example: with a count of 4 and a positive period goal, the divisor is 4, so 3 completed
    // gives 75; otherwise the divisor is 5, giving 60. The percentage is clamped to 0..100.
    int positiveOffset = (!goalCountCallback.period.goal.isPositive() ? 1 : 0) + count;
    int min = Math.min(100, Math.max(0, Math.round(goalStatusSummary.completed * 100.0f / positiveOffset)));
    int intValue = (this.wasPositive.booleanValue() ? num.intValue() : num.intValue() + 1) - 1;
    int i = num.intValue();
    goalCountCallback.callback.onSuccess(new GoalStatusLoader.GoalStatusData(goalStatusSummary.completed, count, goalStatusSummary.isSuccess, withinLimit, goalStatusSummary.dateRange, goalLocal.isPositive(), min, i, intValue, intValue + 1, goalStatusSummary.target));
  }
}
