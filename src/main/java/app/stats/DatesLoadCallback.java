/*
 * Second step of the goal overview chain. It receives the number of days achieved and requests the
 * streak for the same goal and date. The count goes on to DateRangeCallback2, with this instance
 * as its parent.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.goals2.GoalBadge;

public final class DatesLoadCallback implements ResultListener {
    public final FastCallback callback;
    public final GoalBadge goal;

    public DatesLoadCallback(FastCallback fastCallback, GoalBadge goal) {
        this.callback = fastCallback;
        this.goal = goal;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be an Integer; anything else fails the cast.
        Integer daysAchieved = (Integer) obj;
        app.stats.GoalStreakHandler.GoalStreakRequest streakGoalRequest = new app.stats.GoalStreakHandler.GoalStreakRequest(this.callback.request.goal, this.callback.request.date);
        Modules.get(AsyncRequestPresenter.class).sendRequest(streakGoalRequest, new DateRangeCallback2(this, daysAchieved));
    }
}
