/*
 * Keeps the goal reminder settings screen in step with its on/off switch and stores the changes
 * the user makes. The redraw path reads the goal's current configuration for the stop option, the
 * reminder time and the reminder days, then shows or hides the detail rows. The user path saves a
 * configuration with reminders toggled and logs an analytics event. Both read the activity's goal
 * and binding, so those must be set before the switch fires.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.CheckBox;

import java.time.DayOfWeek;

import app.analytics.ErrorReporter;
import ui.binding.HeaderMenuBinding2;
import app.ui4.SwitchItem;
import app.util2.DateFormats;
import net.dordaren.R;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;

public final class GoalRemindersListener implements SwitchItem.SwitchListener {
   public final GoalRemindersSettingsActivity activity;

   public GoalRemindersListener(GoalRemindersSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(boolean enabled) {
      GoalRemindersSettingsActivity activity = this.activity;
      ((HeaderMenuBinding2) activity.binding).thirdItem
              .setTitle(activity.goal.isPositive() ? R.string.stop_when_goal_accomplished : R.string.stop_when_limit_exceeded);
      ((HeaderMenuBinding2) activity.binding).secondItem.setChecked(enabled);
      ((HeaderMenuBinding2) activity.binding).thirdItem.setChecked(activity.goal.getConfiguration().getStopRemindersWhenAccomplished());
      ((HeaderMenuBinding2) activity.binding).firstItem.setDescription(DateFormats.formatTime(activity, activity.goal.getConfiguration().getReminderTime()));
      // Seven checkboxes are looked up by id, so checkboxIds needs at least seven entries; each
      // box carries its DayOfWeek in its tag.
      int[] dayCheckboxIds = GoalRemindersSettingsActivity.checkboxIds;
      for (int i = 0; i < 7; i++) {
         int checkboxId = dayCheckboxIds[i];
         CheckBox box = (CheckBox) ((HeaderMenuBinding2) activity.binding).root.findViewById(checkboxId);
         // With reminders on, each box is checked when its day is among the configured reminder
         // days and made VISIBLE (0); with reminders off it becomes GONE (8) and its checked state
         // is left as it was.
         if (enabled) {
            Object tag = box.getTag();
            if (tag instanceof DayOfWeek) {
               box.setChecked(activity.goal.getConfiguration().getReminderDaysUnordered().contains(tag));
            } else {
               // A box whose tag is not a DayOfWeek keeps its current checked state but is still
               // shown.
               com.google.gson.internal.ErrorLogger.log("Object tag is not day of week. Suspicious!");
            }
            box.setVisibility(0);
         } else {
            box.setVisibility(8);
         }
      }
      // With reminders on, the placeholder is hidden and the stop option and time rows are shown;
      // the early return skips the opposite settings below.
      if (enabled) {
         ((HeaderMenuBinding2) activity.binding).placeholder.setVisibility(8);
         ((HeaderMenuBinding2) activity.binding).thirdItem.setVisibility(0);
         ((HeaderMenuBinding2) activity.binding).firstItem.setVisibility(0);
         return;
      }
      ((HeaderMenuBinding2) activity.binding).placeholder.setVisibility(0);
      ((HeaderMenuBinding2) activity.binding).thirdItem.setVisibility(8);
      ((HeaderMenuBinding2) activity.binding).firstItem.setVisibility(8);
   }

   @Override
   public final void onCheckedUserChanged(boolean enabled) {
      GoalRemindersSettingsActivity activity = this.activity;
      // The configuration is rebuilt with the new flag and saved through the activity; this method
      // does not redraw any rows itself.
      activity.saveConfiguration(activity.goal.getConfiguration().withRemindersEnabled(enabled));
      Bundle bundle = new Bundle();
      // The event records the new state as the text enabled or disabled.
      bundle.putString("state", enabled ? "enabled" : "disabled");
      ErrorReporter.logEvent(bundle, "goal_reminder_settings_toggled");
   }
}
