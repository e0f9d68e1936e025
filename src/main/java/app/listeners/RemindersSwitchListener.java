/*
 * Forwards every change of a compound button's checked state to the reminders screen as option 3
 * together with the new state.
 */
package app.listeners;

import android.widget.CompoundButton;

import net.dordaren.view.activities.RemindersActivity;

public final class RemindersSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RemindersActivity activity;

    public RemindersSwitchListener(RemindersActivity remindersActivity) {
        this.activity = remindersActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = RemindersActivity.NONE;
        // The option number is fixed here, so every switch using this listener reports the same
        // option.
        activity.onReminderOptionChanged(3, z);
    }
}
