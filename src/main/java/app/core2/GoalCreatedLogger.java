/*
 * Runs after a goal has been created. It logs a goal_created analytics event that describes the
 * goal, schedules that goal's reminder, and then hands the goal to the creation callback. It reads
 * the manager, description and callback from the parent GoalCreationCallback, so those fields must
 * be set before refresh runs.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.Locale;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import goal.GoalDescription;
import app.util2.LocaleUtils;

import net.dordaren.data.entities.goals.Goal;

public final class GoalCreatedLogger implements Refreshable {
   public final GoalCreationCallback parent;
   public final Goal goal;

   public GoalCreatedLogger(GoalCreationCallback parent, Goal goal) {
      this.parent = parent;
      this.goal = goal;
   }

   @Override
   public final void refresh() {
      GoalCreationCallback listener = this.parent;
      GoalManager manager = listener.manager;
      GoalDescription description = listener.description;
      int defaultCode = GoalManager.DEFAULT_CODE;
      Bundle bundle = new Bundle();
      Context context = manager.context;
      Locale locale = Locale.US;
      String[] supportedLanguages = LocaleUtils.supportedLanguages;
      // The goal name is looked up through a context paired with Locale.US rather than through the
      // plain context.
      bundle.putString("name", description.getGoalName(com.google.android.gms.internal.measurement.LocaleContexts.withLocale(context, locale)));
      Goal goal = this.goal;
      // Only the reminder hour is logged and the minutes are dropped; for example, 07:45 is logged
      // as "7".
      bundle.putString("time", String.valueOf(goal.getConfiguration().getReminderTime().getHour()));
      // A period of 0 is logged as "day", and any other value is logged as "week".
      bundle.putString("period", goal.getConfiguration().getFrequencyConstraint().getPeriod() == 0 ? "day" : "week");
      bundle.putString("state", goal.isNegative() ? "negative" : "positive");
      bundle.putString("frequency", description.isDefaultFrequencyUsed() ? "true" : "false");
      bundle.putString("type", description.isSuggestionUsed() ? "suggestion" : "custom");
      bundle.putString("reminder", goal.getConfiguration().getIsReminderEnabled() ? "on" : "off");
      ErrorReporter.logEvent(bundle, "goal_created");
      // The new goal's reminder is scheduled as a saved goal's is.
      manager.scheduleReminders(Collections.singletonList(goal), TimedTaskScheduler.TIMEOUT_SHORT);
      // The goal is delivered only after the event is logged and the reminder is scheduled.
      listener.callback.onResult(goal);
   }
}
