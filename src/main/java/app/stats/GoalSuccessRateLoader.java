/*
 * Request handler for a goal's success rate. load looks up the goal's badge and continues in
 * GoalRangeCallback2 with the key and the callback. createState gives the initial state. The key
 * holds a goal and a date range; the state holds only the rate.
 */
package app.stats;

import android.content.Context;

import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public final class GoalSuccessRateLoader implements RequestHandler {

  @Override
  public final void load(StatsRequest request, StatsRequestCallback query) {
    GoalSuccessRateKey key = (GoalSuccessRateKey) request;
    Goal goal = key.goal;
    RequestHandler.dataRequests().loadGoalBadgeForGoal(goal, new GoalRangeCallback2(this, key, query));
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest data) {
    // The initial rate is -1. Because isInvalid and isEmpty always return false, callers see this
    // state as ordinary data.
    return new GoalSuccessRateState(-1f);
  }

  public static final class GoalSuccessRateKey extends StatsRequest {
    public final Goal goal;
    public final DateRange range;

    public GoalSuccessRateKey(Goal goal, DateRange range) {
      // StatsRequest receives the range before the goal.
      super(StatsDetailType.GOAL_SUCCESS_RATE, range, goal);

      this.goal = goal;
      this.range = range;
    }
  }

  public static final class GoalSuccessRateState implements StatsValue {
    public final float rate;

    public GoalSuccessRateState(float rate) {
      this.rate = rate;
    }

    @Override
    public final boolean isInvalid() {
      return false;
    }

    @Override
    public final boolean isEmpty() {
      return false;
    }
  }
}
