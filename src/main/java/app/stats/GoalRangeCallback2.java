/*
 * Works out the part of the requested range that a goal covers and loads day entries for it, or
 * reports a success rate of -1 when there is no such part. Daily goals clip the range to the
 * goal's start and end dates. Other goals widen the clipped dates to whole weeks through
 * Week.from. The loaded entries go to GoalProgressHandler along with this callback, the badge and
 * the computed range.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.goals2.GoalBadge;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;

import app.util2.DateFormats;

public final class GoalRangeCallback2 implements ResultListener {
    public final StatsRequestCallback callback;
    public final GoalSuccessRateLoader.GoalSuccessRateKey key;

    public GoalRangeCallback2(GoalSuccessRateLoader goalSuccessRateLoader, GoalSuccessRateLoader.GoalSuccessRateKey goalSuccessRateKey, StatsRequestCallback statsRequestCallback) {
        this.key = goalSuccessRateKey;
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        GoalBadge goalBadge = (GoalBadge) obj;
        GoalSuccessRateLoader.GoalSuccessRateKey goalSuccessRateKey = this.key;
        Goal goal = goalSuccessRateKey.goal;
        DateRange dateRange = goalSuccessRateKey.range;
        DateRange goalRange = null;
        if (goal.isDaily()) {
            // The window starts at DateFormats.maxDate of goal start and range start, and ends at
            // DateFormats.minDate of goal end and range end. A start after the end means there is
            // no overlap and leaves goalRange null.
            LocalDate maxDate = DateFormats.maxDate(goal.getStartDate(), dateRange.getFrom());
            LocalDate minDate = DateFormats.minDate(goal.getEndDate(), dateRange.getTo());
            if (!maxDate.isAfter(minDate)) {
                goalRange = new DateRange(maxDate, minDate);
            }
        } else {
            // The first day comes from the week holding the clipped start and the last day from
            // the week holding the clipped end, so the span is expected to be whole weeks.
            LocalDate from = Week.from(DateFormats.maxDate(goal.getStartDate(), dateRange.getFrom())).getFrom();
            LocalDate to = Week.from(DateFormats.minDate(goal.getEndDate(), dateRange.getTo())).getTo();
            if (!from.isAfter(to)) {
                DateRange weekRange = new DateRange(from, to);
                // A span that is not a multiple of 7 is passed to ErrorLogger.log and leaves no window.
                if (weekRange.getNumberOfDays() % 7 != 0) {
                    com.google.gson.internal.ErrorLogger.log("Weekly goal date range is not multiplication of 7. Should not happen!");
                } else {
                    goalRange = weekRange;
                }
            }
        }
        if (goalRange == null) {
            // No window was found, so no entries are loaded and the state carries -1.0f.
            GoalSuccessRateLoader.GoalSuccessRateState goalSuccessRateState = new GoalSuccessRateLoader.GoalSuccessRateState(-1.0f);
            this.callback.onSuccess(goalSuccessRateState);
            return;
        }
        RequestHandler.dataRequests().loadDayEntriesInRange(goalRange.getFrom(), goalRange.getTo(), goalBadge, new GoalProgressHandler(this, goalBadge, goalRange));
    }
}
