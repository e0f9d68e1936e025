/*
 * Starts loading the goal's day entries over the stored range once a target arrives. A
 * CountSumCallback built with the goal receives the entries and is given a StreakResultCallback.
 * That callback combines the outcome with the target and week and reports it to the
 * GoalProgressCallback.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Week;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.goals2.GoalBadge;

public final class WeekStreakCallback implements ResultListener<Integer> {

    public final GoalProgressCallback callback;
    public final GoalBadge goal;
    public final DateRange range;
    public final Week week;

    /**
     * The loader argument is not stored.
     */
    public WeekStreakCallback(GoalStatusLoader loader, GoalBadge goal, DateRange range, GoalProgressCallback callback, Week week) {
        this.goal = goal;
        this.range = range;
        this.callback = callback;
        this.week = week;
    }

    @Override
    public void onResult(Integer target) {
        ResultListener<Integer> streakCallback = new StreakResultCallback(this, target);
        DataRequests requests = RequestHandler.dataRequests();
        DateRange range = this.range;
        requests.loadDayEntriesInRange(range.getFrom(), range.getTo(), this.goal, new CountSumCallback(this.goal, streakCallback));
    }
}
