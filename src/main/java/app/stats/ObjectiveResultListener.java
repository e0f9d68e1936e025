/*
 * First step in loading weight goal statistics. It receives the goal progress and stores it for
 * the later step, then picks the goal's objective. It then sends a date range request for the
 * request's range and comparison range, with a GoalStatsHandler that carries this listener and
 * that objective.
 */
package app.stats;

import net.dordaren.data.entities.GoalProgress2;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.goals.GoalObjective;

public final class ObjectiveResultListener implements ResultListener {
   public final StatsRequestCallback callback;
   public final WeightGoalLoader parent;
   public final WeightGoalLoader.WeightGoalRequest args;
   /** The weight goal state, kept for the last step, which reports its target. */
   public GoalProgress2 progress;

   public ObjectiveResultListener(WeightGoalLoader parent, WeightGoalLoader.WeightGoalRequest args, StatsRequestCallback callback) {
      this.parent = parent;
      this.args = args;
      this.callback = callback;
   }

   @Override
   public void onResult(Object result) {
      GoalProgress2 progress = (GoalProgress2)result;
      this.progress = progress;
      GoalObjective objective;
      // Without a goal, the objective defaults to losing weight.
      if(progress.hasGoal) {
         objective = progress.goal.getObjective();
      } else {
         objective = GoalObjective.LOSE_WEIGHT;
      }

      WeightGoalLoader.WeightGoalRequest request = this.args;
      // The request goes through the AsyncRequestPresenter module, so its outcome arrives later in
      // GoalStatsHandler, not here.
      Modules.get(AsyncRequestPresenter.class).sendRequest(new app.stats.DateRangeStatsLoader.DateRangeRequest(request.range, request.comparisonRange), new GoalStatsHandler(this, objective));
   }
}
