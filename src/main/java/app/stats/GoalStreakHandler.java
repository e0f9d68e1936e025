/*
 * Serves goal streak stats. load takes the goal from a GoalStreakRequest and requests its badge,
 * continuing in GoalArchivedStatsCallback with this handler, the goal, the request and the result
 * callback. createState gives a starting value with both streaks at zero. Both methods cast the
 * incoming request to GoalStreakRequest, so any other request type throws ClassCastException.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.Goal;

import app.core2.StatsRequestCallback;

public final class GoalStreakHandler implements RequestHandler {
  @Override
  public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
    GoalStreakRequest goalStreakRequest = (GoalStreakRequest) statsRequest;
    Goal goal = goalStreakRequest.goal;
    // Loads the goal's badge, then hands the goal and request to the archived stats callback.
    RequestHandler.dataRequests().loadGoalBadgeForGoal(goal, new GoalArchivedStatsCallback(this, goal, goalStreakRequest, statsRequestCallback));
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest statsRequest) {
    GoalStreakRequest goalStreakRequest = (GoalStreakRequest) statsRequest;
    return new GoalStreakResult(0, 0);
  }

  public static final class GoalStreakResult implements StatsValue {
    public final int currentStreak;
    public final int bestStreak;

    public GoalStreakResult(int i, int i2) {
      this.currentStreak = i;
      this.bestStreak = i2;
    }

    @Override
    public final boolean isInvalid() {
      int i = this.currentStreak;
      // Invalid when either streak is negative or the current streak exceeds the best; 0 and 0 is
      // valid.
      return i < 0 || this.bestStreak < 0 || i > this.bestStreak;
    }

    @Override
    public final boolean isEmpty() {
      // A streak result is never treated as empty, even when both counts are zero.
      return false;
    }
  }

  public static final class GoalStreakRequest extends StatsRequest {
    public final Goal goal;
    public final LocalDate date;

    public GoalStreakRequest(Goal goal, LocalDate localDate) {
      super(StatsDetailType.GOAL_STREAKS, localDate, goal);
      this.goal = goal;
      this.date = localDate;
    }
  }
}
