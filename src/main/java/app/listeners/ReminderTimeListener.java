/*
 * When a time is picked, saves the goal's current configuration with only its reminder time
 * replaced, then logs the change; the save goes through the reminders settings activity.
 */
package app.listeners;

import java.time.LocalTime;

import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import app.analytics.ErrorReporter;
import app.navigation.TimePickerSheet;
import app.store.DateTimeValue;

public final class ReminderTimeListener implements TimePickerSheet.OnTimeSelectedListener {
    public final GoalRemindersSettingsActivity activity;

    public ReminderTimeListener(GoalRemindersSettingsActivity goalRemindersSettingsActivity) {
        this.activity = goalRemindersSettingsActivity;
    }

    /**
     * The index and date-time value from the picker are ignored; only the time is used.
     */
    @Override
    public final void onTimeSelected(LocalTime localDateTime, int index, DateTimeValue dateTimeValue) {
        GoalRemindersSettingsActivity goalRemindersSettingsActivity = this.activity;
        goalRemindersSettingsActivity.saveConfiguration(goalRemindersSettingsActivity.goal.getConfiguration().withReminderTime(localDateTime));
        ErrorReporter.logEvent("goal_reminder_settings_time_changed");
    }
}
