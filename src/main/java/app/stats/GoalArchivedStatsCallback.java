/*
 * Waits for the goal badge and, when it exists, requests the day entries from the goal's start
 * date, so that AverageListCallback gets the entries and the badge together; a null badge ends the
 * request with an error instead.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.StatsRequestCallback;
import app.goals2.GoalBadge;
import app.util2.DateFormats;

/**
 * Turns the goal badge into a load of the day entries from the goal's start date.
 */
public final class GoalArchivedStatsCallback implements ResultListener {

    public final GoalStreakHandler.GoalStreakRequest request;
    public final StatsRequestCallback callback;
    public final Goal goal;

    public GoalArchivedStatsCallback(GoalStreakHandler streakHandler, Goal goal, GoalStreakHandler.GoalStreakRequest request, StatsRequestCallback statsRequestCallback) {
        this.goal = goal;
        this.request = request;
        this.callback = statsRequestCallback;
    }

    @Override
    public final void onResult(Object result) {
        GoalBadge goalBadge = (GoalBadge) result;
        if (goalBadge == null) {
            this.callback.onError("Goal data is null.");
            return;
        }

        LocalDate start = this.goal.getStartDate();
        // DateFormats.minDate picks the end date from the goal's end date and the requested date,
        // which are passed together in one array.
        LocalDate end = DateFormats.minDate(new LocalDate[]{this.goal.getEndDate(), this.request.date});

        DataRequests instance = RequestHandler.dataRequests();
        instance.getDayEntriesBetween(start, end, new AverageListCallback(this, goalBadge));
    }
}
