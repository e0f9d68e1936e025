/*
 * Receives a week success count and reports it to the parent's callback as a GoalStatusSummary.
 * The summary uses the stored target, a one-day range at the parent's date, and the flag true.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import net.dordaren.data.entities.DateRange;

public final class WeekRangeCallback implements ResultListener {
  public final DailyValueCallback parent;
  public final Integer target;

  public WeekRangeCallback(DailyValueCallback parent, Integer target) {
    this.parent = parent;
    this.target = target;
  }

  @Override
  public final void onResult(Object weekSuccessCount) {
    Integer weekSuccessCodes = (Integer) weekSuccessCount;
    GoalProgressCallback weekCallback = this.parent.callback;
    LocalDate date = this.parent.date;
    weekCallback.onResult(
        new GoalStatusLoader.GoalStatusSummary(weekSuccessCodes, target, new DateRange(date, date), true));
  }
}
