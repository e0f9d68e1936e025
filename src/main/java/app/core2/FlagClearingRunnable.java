/*
 * On refresh, removes the stored calories goal preference and then refreshes the callback held by
 * the creator's data source parent, so that callback runs with the preference already cleared.
 */
package app.core2;

import app.di2.AppPreferences;
import app.callback.Refreshable;

public final class FlagClearingRunnable implements Refreshable {
   public final CalorieGoalCreator creator;

   public FlagClearingRunnable(CalorieGoalCreator creator) {
      this.creator = creator;
   }

   @Override
   public final void refresh() {
      Refreshable callback = this.creator.dataSource.parent.callback;
      AppPreferences.remove(AppPreferences.caloriesGoal);
      callback.refresh();
   }
}
