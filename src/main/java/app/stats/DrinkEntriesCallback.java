package app.stats;

import net.dordaren.data.entities.GoalProgress2;

import app.callback.ResultListener;

/**
 * Last step of the weight goal statistics: with the chart of the range and the goal's trends
 * loaded, it reports both together with the goal's target.
 */
public final class DrinkEntriesCallback implements ResultListener {
    public final GoalStatsHandler loader;
    public final StatsProvider.ChartData request;

    public DrinkEntriesCallback(GoalStatsHandler loader, StatsProvider.ChartData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void onResult(Object o) {
        WeightGoalDetailLoader.WeightGoalDetailState state = (WeightGoalDetailLoader.WeightGoalDetailState) o;
        ObjectiveResultListener owner = loader.owner;
        GoalProgress2 progress = owner.progress;
        // Without a goal there is no target: it stays -1 and the goal part is off.
        float target = progress.hasGoal ? progress.targetValue : -1.0F;
        owner.callback.onSuccess(new WeightGoalLoader.WeightGoalData(request, state, target, progress.hasGoal));
    }
}
