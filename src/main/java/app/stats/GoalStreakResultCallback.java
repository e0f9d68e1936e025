/*
 * Finishes a goal detail request. It combines the streak from the earlier result with the goal
 * status totals and sends a GoalDetailState to the owner's callback.
 */
package app.stats;

import app.callback.ResultListener;

public final class GoalStreakResultCallback implements ResultListener {
  public final RecentScaleCallback owner;
  public final GoalStreakHandler.GoalStreakResult result;

  public GoalStreakResultCallback(
      RecentScaleCallback owner,
      GoalStreakHandler.GoalStreakResult result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void onResult(Object totalObject) {
    GoalStatusLoader.GoalStatusData total = (GoalStatusLoader.GoalStatusData) totalObject;
    int goalPercentage = total.percent;
    GoalDetailLoader.GoalDetailHeader detailRequest = this.owner.request;
    // Example: a negative goal at 80 percent is stable, while a positive goal at 80 percent is
    // not; a positive goal is stable only at exactly 100.
    boolean stability = (detailRequest.goal.isPositive() && goalPercentage == 100)
        || (detailRequest.goal.isNegative() && goalPercentage != 100);
    StatsValue newState =
        new GoalDetailLoader.GoalDetailState(result.currentStreak, total.minCount, total.maxCount, stability);
    this.owner.callback.onSuccess(newState);
  }
}
