package listeners;

import android.view.View;

import app.analytics.ErrorReporter;
import app.ui4.SwitchItem;
import app.util2.DateFormats;
import ui.binding.MenuPlaceholderBinding;

import net.dordaren.view.activities.WeightRemindersActivity;

/**
 * Reacts to the weight-reminder switch. onCheckedChanged only redraws the rows; the new state is
 * stored by onCheckedUserChanged alone, so binding the switch never writes the setting.
 */
public final class ReminderToggleListener implements SwitchItem.SwitchListener {
    public final WeightRemindersActivity activity;

    public ReminderToggleListener(WeightRemindersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        MenuPlaceholderBinding binding = (MenuPlaceholderBinding) activity.binding;
        // The placeholder shows while reminders are off; the day and time rows only while on.
        binding.emptyPlaceholderViewStats.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        binding.menuItemAdvancedSettings1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.menuItemAdvancedSettings1.setDescription(activity.reminderSettings.getWeightGoal().nameResId);
        binding.menuItemAnalyzeDataToggleTags.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.menuItemAnalyzeDataToggleTags.setDescription(DateFormats.formatTime(activity, activity.reminderSettings.getReminderTime()));
    }

    @Override
    public final void onCheckedUserChanged(boolean isChecked) {
        ErrorReporter.logEvent(isChecked ? "weight_reminders_enabled" : "weight_reminders_disabled");
        activity.reminderSettings.setWeightNotifications(isChecked);
    }
}
