package app.core2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.Modules;
import app.settings2.AppSetting;
import net.dordaren.data.entities.GoalProgress2;

/**
 * Stops the active weight goal (WeightService.loadWeightGoal): a goal whose target was reached is
 * archived with the newest weight (GoalArchiveOnWeight), any other one is deleted; then the
 * manager forgets the goal, its reminder is cancelled and refreshable runs.
 */
public final class ArchiveCallback implements ResultListener {
   public final WeightGoalManager owner;
   public final Refreshable refreshable;

   public ArchiveCallback(WeightGoalManager owner, Refreshable refreshable) {
      this.owner = owner;
      this.refreshable = refreshable;
   }

   // Clears the cache before rescheduling and notifying, so observers reload the stopped
   // state.
   public final void notifyChanged() {
      WeightGoalManager manager = this.owner;
      manager.cachedWeightGoal = null;
      manager.setReminderInterval(TimedTaskScheduler.TIMEOUT_SHORT);
      Modules.get(ScreenView.class).showError(AppSetting.WEIGHT_TRACKING);
      Context context = manager.context;
      // The weight reminder shown last (notification 4000) goes away with the goal.
      NotificationManagerCompat.from(context).cancel(4000);
      refreshable.refresh();
      manager.notifyObservers();
   }

   @Override
   public final void onResult(Object result) {
      GoalProgress2 progress = (GoalProgress2)result;
      if (progress.hasGoal) {
         // A reached target goes through GoalArchiveOnWeight with the latest entry. An
         // unreached goal is deleted.
         if (progress.isTargetReached) {
            this.owner.getReportService().loadLatestWeightEntry(new GoalArchiveOnWeight(this, progress));
         } else {
            this.owner.getReportService().deleteEntity(progress.goal, this::notifyChanged);
         }
      } else {
         // The callback is refreshed even without an active goal, so the caller always
         // finishes.
         refreshable.refresh();
         ErrorReporter.report(new RuntimeException("Active weight goal to be stopped not exists. Should not happen!"));
      }

   }
}
