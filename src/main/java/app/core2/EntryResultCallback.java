/*
 * Receives a GoalProgress result, wraps it with this callback in a MissingFieldsCallback, and
 * dispatches that through the owner of the GoalOverviewCallback that created this object, so the
 * next step can reach both progress values.
 */
package app.core2;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress;

public final class EntryResultCallback implements ResultListener {
   public final GoalOverviewCallback owner;
   public final GoalProgress goalProgress;

   public EntryResultCallback(GoalOverviewCallback owner, GoalProgress goalProgress) {
      this.owner = owner;
      this.goalProgress = goalProgress;
   }

   @Override
   public final void onResult(Object result) {
      GoalProgress goalResult = (GoalProgress)result;
      this.owner.owner.dispatch(new MissingFieldsCallback(this, goalResult));
   }
}
