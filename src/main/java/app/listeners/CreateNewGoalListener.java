/*
 * Saves the goal on the activity once a permission request finishes, whether the user granted or
 * denied it, so the answer to the request never blocks the save.
 */
package app.listeners;

import app.ui4.PermissionRequester;
import net.dordaren.view.activities.CreateNewGoalActivity;

public final class CreateNewGoalListener implements PermissionRequester.PermissionCallback {
   public final CreateNewGoalActivity activity;

   public CreateNewGoalListener(CreateNewGoalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDenied() {
      activity.saveGoal();
   }

   @Override
   public final void onGranted() {
      activity.saveGoal();
   }
}
