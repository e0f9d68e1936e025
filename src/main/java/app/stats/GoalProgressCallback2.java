/*
 * Given a goal's badge, decides how to build the goal status for the requested date. Daily goals
 * go through DailyValueCallback and all other goals through WeekStreakCallback. Each one either
 * gets a fixed 100 when skipQuery is set, or is fed by loading multi-day entries over the range
 * that GoalHelper.intersectDateRange derives from the date's week, the date and the badge's goal.
 * When that range is null, daily goals get 0 and other goals report a zero summary for the single
 * day.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.util2.GoalHelper;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;

public final class GoalProgressCallback2 implements ResultListener {
  public final GoalStatusLoader presenter;
  public final Goal goal;
  public final GoalStatusLoader.GoalStatusParams request;
  public final boolean skipQuery;
  public final GoalProgressCallback callback;

  public GoalProgressCallback2(
      GoalStatusLoader presenter,
      Goal goal,
      GoalStatusLoader.GoalStatusParams request,
      boolean skipQuery,
      GoalProgressCallback callback) {
    this.presenter = presenter;
    this.goal = goal;
    this.request = request;
    this.skipQuery = skipQuery;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object obj) {
    GoalBadge badge = (GoalBadge) obj;
    if (this.goal.isDaily()) {
      LocalDate localDate = request.date;
      DailyValueCallback dailyValueCallback = new DailyValueCallback(this.presenter, badge, localDate, this.callback);
      // With skipQuery set, no entries are loaded and 100 goes straight to the daily callback.
      if (this.skipQuery) {
        dailyValueCallback.onResult(100);
        return;
      }
      // A null range means there is nothing to query, and the daily callback gets 0 below.
      DateRange intersectDateRange = GoalHelper.intersectDateRange(Week.from(localDate), localDate, badge.getGoal());
      if (intersectDateRange != null) {
        // Loaded entries go to GoalSuccessRateCallback, which has dailyValueCallback as its next
        // step.
        RequestHandler.dataRequests().loadMultiDayEntries(intersectDateRange.getFrom(), intersectDateRange.getTo(), new GoalSuccessRateCallback(this.presenter, badge, dailyValueCallback, localDate));
      } else {
        dailyValueCallback.onResult(0);
      }
    } else {
      LocalDate localDate2 = request.date;
      Week from = Week.from(localDate2);
      DateRange intersectDateRange2 = GoalHelper.intersectDateRange(from, localDate2, badge.getGoal());
      if (intersectDateRange2 != null) {
        WeekStreakCallback weekStreakCallback = new WeekStreakCallback(this.presenter, badge, intersectDateRange2, this.callback, from);
        if (this.skipQuery) {
          weekStreakCallback.onResult(Integer.valueOf(100));
        } else {
          // Loaded entries go to DayProgressCallback, which passes them on to weekStreakCallback.
          RequestHandler.dataRequests().loadMultiDayEntries(intersectDateRange2.getFrom(), intersectDateRange2.getTo(), new DayProgressCallback(this.presenter, badge, weekStreakCallback, localDate2));
        }
      } else {
        // A summary with 0 and 0, a one-day range at the date, and the flag false;
        // WeekRangeCallback builds the same shape with true.
        this.callback.onResult(new GoalStatusLoader.GoalStatusSummary(Integer.valueOf(0), Integer.valueOf(0), new DateRange(localDate2, localDate2), false));
      }
    }
  }
}
