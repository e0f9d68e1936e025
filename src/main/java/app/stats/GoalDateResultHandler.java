/*
 * Second step of a weight history load: once the end date arrives, it loads weight entries from
 * the stored start date to that end date.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.Goal;

public final class GoalDateResultHandler implements ResultListener {
    public final DateLoadedCallback parent;
    public final LocalDate startDate;

    public GoalDateResultHandler(DateLoadedCallback parent, LocalDate startDate) {
        this.parent = parent;
        this.startDate = startDate;
    }

    @Override
    public final void onResult(Object rawDate) {
        LocalDate endDate = (LocalDate) rawDate;
        WeightGoalHistoryStats loader = this.parent.owner;
        Goal goal = this.parent.request.goal;
        StatsRequestCallback weightListener = this.parent.callback;
        // The loader, goal and listener all come from the parent DateLoadedCallback, so
        // WeightBarsListener gets the full range and the request context.
        RequestHandler.dataRequests().loadWeightEntries(startDate, endDate, new WeightBarsListener(loader, startDate, endDate, goal, weightListener));
    }
}
