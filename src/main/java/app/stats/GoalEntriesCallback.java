package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.util2.BackgroundTasks;

/**
 * Receives the day entries of a goal's run, from its start to the request date (or its end when
 * earlier), and works out the goal's current and longest streak from them in the background.
 */
public final class GoalEntriesCallback implements ResultListener {
    public final GoalArchivedStatsCallback owner;
    public final GoalStreakHandler.GoalStreakRequest params;
    public final GoalBadge dataSource;

    public GoalEntriesCallback(GoalArchivedStatsCallback owner, GoalBadge dataSource) {
        this.owner = owner;
        this.params = owner.request;
        this.dataSource = dataSource;
    }

    @Override
    public final void onResult(Object entries) {
        BackgroundTasks.executeAsync(new GoalComputation(this, (List) entries), result -> this.owner.callback.onSuccess(result));
    }
}
