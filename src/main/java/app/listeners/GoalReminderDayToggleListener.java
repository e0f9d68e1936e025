/*
 * Reacts to one weekday's reminder toggle on the goal reminder settings screen. It saves an
 * updated goal configuration through the activity and logs the new state. Checking adds the day.
 * Unchecking removes it only while more than one reminder day remains, so this toggle never
 * removes a goal's last reminder day.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.CompoundButton;

import java.time.DayOfWeek;

import app.analytics.ErrorReporter;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;

public final class GoalReminderDayToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final GoalRemindersSettingsActivity activity;
	public final DayOfWeek day;

	public GoalReminderDayToggleListener(GoalRemindersSettingsActivity goalRemindersSettingsActivity, DayOfWeek dayOfWeek) {
		this.activity = goalRemindersSettingsActivity;
		this.day = dayOfWeek;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		GoalRemindersSettingsActivity goalRemindersSettingsActivity = this.activity;
		GoalConfiguration configuration = goalRemindersSettingsActivity.goal.getConfiguration();
		DayOfWeek day = this.day;
		if (isChecked) {
			goalRemindersSettingsActivity.saveConfiguration(configuration.withReminderDayAdded(day));
		} else if (configuration.getReminderDaysUnordered().size() > 1) {
			goalRemindersSettingsActivity.saveConfiguration(configuration.withReminderDayRemoved(day));
		} else {
			// The last reminder day cannot be removed
			goalRemindersSettingsActivity.saveConfiguration(configuration);
		}
		// The event records only enabled or disabled, not which day, and it is logged even when a
		// removal was refused.
		Bundle bundle = new Bundle();
		if (isChecked) {
			bundle.putString("state", "enabled");
		} else {
			bundle.putString("state", "disabled");
		}
		ErrorReporter.logEvent(bundle, "goal_reminder_settings_day_toggled");
	}
}
