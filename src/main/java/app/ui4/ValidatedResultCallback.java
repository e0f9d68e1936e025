/*
 * Filters a goal progress result before passing it on. The delegate gets the goal only when
 * hasGoal, isTargetReached and isActive are all true, and gets null otherwise, so it is called
 * once per result either way.
 */
package app.ui4;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress2;

public final class ValidatedResultCallback implements ResultListener {
   public final ResultListener delegate;

   public ValidatedResultCallback(ResultListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onResult(Object result) {
      GoalProgress2 progress = (GoalProgress2) result;
      if (progress.hasGoal && progress.isTargetReached && progress.isActive) {
         this.delegate.onResult(progress.goal);
      } else {
         this.delegate.onResult((Object)null);
      }

   }
}
