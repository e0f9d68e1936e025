/*
 * Request handler for weight goal trend details. load fetches all WeightEntry entities and
 * continues in WeightEntryResultHandler with the key and the callback, while createState returns a
 * state with no deltas. The key carries the goal objective, a reference date and two window sizes,
 * 7 and 30 when built from a goal. trendType maps a weight change to a numeric code depending on
 * the objective, and the state holds the week and month deltas with their codes.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.goals.GoalObjective;
import com.google.gson.internal.ErrorLogger;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;

public final class WeightGoalDetailLoader implements RequestHandler {
  @Override
  public final void load(StatsRequest request, StatsRequestCallback query) {
    WeightGoalDetailKey key = (WeightGoalDetailKey) request;
    RequestHandler.dataRequests().loadEntities(WeightEntry.class, new WeightEntryResultHandler(this, key, query));
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest data) {
    return new WeightGoalDetailState();
  }

  // Maps a weight change to a trend code depending on the goal's objective
  public static int trendType(WeightGoalDetailLoader loader, GoalObjective objective, Float weekDelta) {
    // Code 0 remains for a zero delta or an unknown objective. weekDelta is unboxed, so it must
    // not be null.
    int trendType = 0;
    if (GoalObjective.LOSE_WEIGHT.equals(objective)) {
      // For weight loss, a gain gives 1 and a loss gives 4.
      if (weekDelta > 0.0f) {
        trendType = 1;
      } else if (weekDelta < 0.0f) {
        trendType = 4;
      }
    } else if (GoalObjective.GAIN_WEIGHT.equals(objective)) {
      float weeklyDelta = weekDelta;
      // For weight gain, a gain gives 3 and a loss gives 2.
      if (weeklyDelta > 0.0f) {
        trendType = 3;
      } else if (weeklyDelta < 0.0f) {
        trendType = 2;
      }
    } else if (GoalObjective.KEEP_WEIGHT.equals(objective)) {
      float weeklyDelta = weekDelta;
      // Example for keeping weight: +2.0 gives 1, +0.5 gives 3, -0.5 gives 4, -1.5 gives 2 because
      // the limit is inclusive, and 0 gives 0.
      if (weeklyDelta >= 1.5f) {
        trendType = 1;
      } else if (weeklyDelta <= -1.5f) {
        trendType = 2;
      } else if (weeklyDelta < 0.0f) {
        trendType = 4;
      } else if (weeklyDelta > 0.0f) {
        trendType = 3;
      }
    } else {
      ErrorLogger.log("Unknown objective type detected. Should not happen!");
    }
    return trendType;
  }

  public static final class WeightGoalDetailKey extends StatsRequest {
    public final GoalObjective objective;
    public final LocalDate date;
    public final int weekWindow;
    public final int monthWindow;

    public WeightGoalDetailKey(
        GoalObjective objective, LocalDate date, int weekWindow, int monthWindow) {
      super(
          StatsDetailType.WEIGHT_GOAL_DETAIL_TRENDS,
          new Object[] {date, weekWindow, monthWindow});

      this.objective = objective;
      this.date = date;
      this.weekWindow = weekWindow;
      this.monthWindow = monthWindow;
    }

    public WeightGoalDetailKey(Goal goal, LocalDate date) {
      // A goal-based key always uses windows of 7 and 30.
      this(goal.getObjective(), date, 7, 30);
    }
  }

  public static final class WeightGoalDetailState implements StatsValue {
    public final Float weekDelta;
    public final int weekTrend;
    public final Float monthDelta;
    public final int monthTrend;

    public WeightGoalDetailState() {
      // Both deltas are null and both trend codes are 0; like every state here, it reports itself
      // neither invalid nor empty.
      this(null, 0, null, 0);
    }

    public WeightGoalDetailState(Float weekDelta, int weekTrend, Float monthDelta, int monthTrend) {
      this.weekDelta = weekDelta;
      this.weekTrend = weekTrend;
      this.monthDelta = monthDelta;
      this.monthTrend = monthTrend;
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
