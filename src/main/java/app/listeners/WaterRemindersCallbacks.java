package app.listeners;

import android.view.View;

import net.dordaren.view.activities.WaterRemindersActivity;
import app.analytics.ErrorReporter;
import app.ui4.SwitchItem;
import app.util2.DateFormats;
import ui.binding.MenuListBinding;

/**
 * Reacts to the water-reminder switch. onCheckedChanged only redraws rows; onCheckedUserChanged is
 * the only method here that stores the new state.
 */
public final class WaterRemindersCallbacks implements SwitchItem.SwitchListener {
    public final WaterRemindersActivity activity;

    public WaterRemindersCallbacks(WaterRemindersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        // The placeholder is the inverse of the reminder rows: shown when off, hidden when on.
        // Descriptions are reloaded from the view model on every change, even while hidden, so
        // they are current once shown.
        int defaultValue = WaterRemindersActivity.DEFAULT_VALUE;
        ((MenuListBinding)activity.binding).placeholder.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        ((MenuListBinding)activity.binding).menuItem2.setDescription(activity.reminderViewModel.getReminderInterval().labelRes);
        ((MenuListBinding)activity.binding).menuItem2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ((MenuListBinding)activity.binding).menuItem3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ((MenuListBinding)activity.binding).menuItem3.setDescription(DateFormats.formatTime(activity, activity.reminderViewModel.getLastReminderTime()));
        ((MenuListBinding)activity.binding).menuItem1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ((MenuListBinding)activity.binding).menuItem1.setDescription(DateFormats.formatTime(activity, activity.reminderViewModel.getFirstReminderTime()));
        ((MenuListBinding)activity.binding).menuItem6.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCheckedUserChanged(boolean isChecked) {
        // The event is logged before the setting is saved.
        ErrorReporter.logEvent((isChecked) ? "water_reminders_enabled" : "water_reminders_disabled");
        activity.reminderViewModel.setRemindersEnabled(isChecked);
    }
}
