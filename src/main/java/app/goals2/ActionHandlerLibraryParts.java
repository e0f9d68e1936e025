package app.goals2;

import java.util.concurrent.atomic.AtomicReference;
import app.navigation.ActionListSheet;
import app.navigation.EntityActionsSheet;
import app.checks.AccessCheck;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.data.WaterGoalData;
import app.core2.AppDatabaseAccess;
import app.data.store.GoalRecord;
import app.items.EntityItem;
import u.j0_2;
import z2.e_2;
import z2.p_2;

/**
 * Callbacks that the release build had merged into ActionHandler and that nothing in the app
 * reaches any more: the calories-goal lookup, an access check, the entity-delete sheet action,
 * a colour-space transfer function, the camera's screen-flash completer and the water-goal
 * day filter. They read library internals known only by their release names and name app types
 * that exist nowhere in the tree (AccessCheck, EntityItem), so this file stays out of the build.
 */
final class ActionHandlerLibraryParts {

   @Override
   public Object getCaloriesGoal() {
      GoalRecord record = ((AppDatabaseAccess)this.target).database.goalDao().findByKey("calories");
      // Returns null when no goal record has the key "calories".
      return record == null?null:record.toGoal();
   }

   @Override
   public boolean isAvailable() {
      AccessCheck check = (AccessCheck)this.target;
      return check.service.isAccessible(check.item);
   }

   @Override
   public void onItemAction() {
      ActionListSheet sheet = (EntityActionsSheet)this.target;
      ((EntityActionsSheet.Listener)sheet.listener).onEntityDelete(((EntityItem)sheet.item).entity);
   }

   @Override
   public double k(double value) {
      p_2 colorSpace = (p_2)this.target;
      float[] unusedValues = e_2.a;
      return e_2.b(colorSpace, value);
   }

   @Override
   public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
      ((AtomicReference)this.target).set(new j0_2(completer));
      // Always returns this fixed label.
      return "OnScreenFlashUiApplied";
   }

   @Override
   public boolean test(Object item) {
      GoalProgress progress = (GoalProgress)this.target;
      // Each item must be a DrinkEntriesForDay, or the cast throws.
      return WaterGoalData.matchesDay(progress, (DrinkEntriesForDay)item);
   }
}
