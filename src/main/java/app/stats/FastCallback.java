/*
 * After the goal badge loads, counts entries for the requested goal and passes the badge on to
 * DatesLoadCallback.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.GoalView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.goals2.GoalBadge;

public final class FastCallback implements ResultListener {

    public final GoalAccomplishmentLoader.GoalRequest request;
    public final StatsRequestCallback callback;

    public FastCallback(GoalAccomplishmentLoader goalAccomplishmentLoader, GoalAccomplishmentLoader.GoalRequest goalRequest, StatsRequestCallback statsRequestCallback) {
        this.request = goalRequest;
        this.callback = statsRequestCallback;
    }

    @Override
    public final void onResult(Object obj) {
        GoalBadge goalBadge = (GoalBadge) obj;
        // DatesLoadCallback receives this object, so it can still reach the request and the stats
        // callback.
        Modules.get(GoalView.class).countGoalEntries(this.request.goal, new DatesLoadCallback(this, goalBadge));
    }
}
