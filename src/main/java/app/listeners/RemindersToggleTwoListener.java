/*
 * Forwards the second reminder toggle's checked state to the reminders screen as option 2.
 */
package app.listeners;

import android.widget.CompoundButton;

import net.dordaren.view.activities.RemindersActivity;

public final class RemindersToggleTwoListener implements CompoundButton.OnCheckedChangeListener {
    public final RemindersActivity activity;

    public RemindersToggleTwoListener(RemindersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = RemindersActivity.NONE;

        // The option number tells the screen which toggle changed; the first toggle's listener
        // passes 1.
        activity.onReminderOptionChanged(2, isChecked);
    }
}
