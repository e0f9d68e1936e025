/*
 * Applies the reminder switch to the goal being created. It stores the checked state in the goal's
 * common description, updates the reminders view, and logs goal_create_new_reminder_toggled with a
 * state of enabled or disabled.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.analytics.ErrorReporter;
import net.dordaren.view.activities.CreateNewGoalActivity;

public final class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateNewGoalActivity activity;

    public ReminderToggleListener(CreateNewGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CreateNewGoalActivity activity1 = this.activity;
        activity1.goalDescription.getCommonDescription().setAreRemindersEnabled(z);
        activity1.updateRemindersView();
        Bundle bundle = new Bundle();
        bundle.putString("state", z ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "goal_create_new_reminder_toggled");
    }
}
