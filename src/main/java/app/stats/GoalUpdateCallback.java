package app.stats;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.goals2.GoalBadge;
import app.util2.DayEntryUtils;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.goals.Goal;

/**
 * Works out a goal's progress in its current period (the request day for a daily goal, the week
 * of the request date for a weekly one): how often it was met, how often it has to be and how
 * many times are left.
 */
public final class GoalUpdateCallback implements ResultListener {
    public final GoalAccomplishmentLoader.GoalRequest request;
    public final StatsRequestCallback callback;

    public GoalUpdateCallback(GoalAccomplishmentLoader loader, GoalAccomplishmentLoader.GoalRequest request, StatsRequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        GoalBadge badge = (GoalBadge) obj;
        if (badge == null) {
            this.callback.onError("Goal data is null.");
            return;
        }
        Goal goal = badge.getGoal();
        LocalDate date = this.request.date;
        DateRange period = goal.isDaily() ? new DateRange(date, date) : Week.from(date);
        RequestHandler.dataRequests().getDayEntriesBetween(period.getFrom(), period.getTo(), entries -> {
            int count = badge.getCountWithinMultiDayEntries(DayEntryUtils.groupDayEntriesByDate(entries));
            int required = goal.getConfiguration().getFrequencyConstraint().getCount();
            this.callback.onSuccess(new GoalAccomplishmentLoader.GoalResult(badge, count, required, Math.max(0, required - count)));
        });
    }
}
