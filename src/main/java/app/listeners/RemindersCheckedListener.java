/*
 * Forwards each checked change of the bound button to the reminders activity as option 1 with the
 * new state. The button that fired is ignored, so one listener instance serves only that option.
 */
package app.listeners;

import android.widget.CompoundButton;

import net.dordaren.view.activities.RemindersActivity;

public final class RemindersCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RemindersActivity activity;

    public RemindersCheckedListener(RemindersActivity remindersActivity) {
        this.activity = remindersActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = RemindersActivity.NONE;
        this.activity.onReminderOptionChanged(1, z);
    }
}
