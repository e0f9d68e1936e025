/*
 * Keeps the water reminders screen in step with its on/off switch. onCheckedChanged only redraws:
 * when on, it shows the interval, start time, end time and stop rows with values from the view
 * model and hides the empty layout, and when off it does the reverse. onCheckedUserChanged logs
 * the change and stores it in the view model.
 */
package app.listeners;

import android.view.View;

import net.dordaren.view.activities.WaterRemindersActivity;
import app.analytics.ErrorReporter;
import app.ui4.SwitchItem;
import app.util2.DateFormats;
import bindings.ItemWaterRemindersMenuBinding;

public final class WaterRemindersCallbacks implements SwitchItem.SwitchListener {
    public final WaterRemindersActivity activity;

    public WaterRemindersCallbacks(WaterRemindersActivity activity) {
        this.activity = activity;
    }

    /**
     * Descriptions are refilled from the view model on every call, even while their rows are
     * hidden, so they are current when shown again.
     */
    @Override
    public final void onCheckedChanged(boolean isChecked) {
        int defaultValue = WaterRemindersActivity.DEFAULT_VALUE;
        ((ItemWaterRemindersMenuBinding) activity.binding).layoutEmpty.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        ((ItemWaterRemindersMenuBinding) activity.binding).itemInterval.setDescription(activity.reminderViewModel.getReminderInterval().labelRes);
        ((ItemWaterRemindersMenuBinding) activity.binding).itemInterval.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ((ItemWaterRemindersMenuBinding) activity.binding).itemStartTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ((ItemWaterRemindersMenuBinding) activity.binding).itemStartTime.setDescription(DateFormats.formatTime(activity, activity.reminderViewModel.getFirstReminderTime()));
        ((ItemWaterRemindersMenuBinding) activity.binding).itemEndTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ((ItemWaterRemindersMenuBinding) activity.binding).itemEndTime.setDescription(DateFormats.formatTime(activity, activity.reminderViewModel.getLastReminderTime()));
        ((ItemWaterRemindersMenuBinding) activity.binding).switchStop.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCheckedUserChanged(boolean isChecked) {
        // The event name follows the new state, and logging happens before the view model is
        // updated.
        ErrorReporter.logEvent((isChecked) ? "water_reminders_enabled" : "water_reminders_disabled");
        // Only this method writes the enabled state; onCheckedChanged reads the view model but
        // never changes it.
        activity.reminderViewModel.setRemindersEnabled(isChecked);
    }
}
