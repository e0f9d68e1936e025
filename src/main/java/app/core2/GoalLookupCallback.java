/*
 * Takes a looked-up Goal. If one exists, it loads that goal's badge through DataRequests with a
 * CaloriesGoalCallback wrapping this object. If there is no goal, it reports null straight to the
 * wrapped callback.
 */
package app.core2;

import app.di2.Modules;
import app.callback.ResultListener;

import net.dordaren.data.entities.goals.Goal;

public final class GoalLookupCallback implements ResultListener {
   public final ResultListener callback;

   public GoalLookupCallback(ResultListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onResult(Object result) {
      Goal goal = (Goal)result;
      if (goal != null) {
         Modules.get(DataRequests.class).loadGoalBadge(goal.getId(), new CaloriesGoalCallback(this));
      } else {
         this.callback.onResult((Object)null);
      }

   }
}
