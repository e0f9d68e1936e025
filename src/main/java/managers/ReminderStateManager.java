package managers;

import app.core2.ReminderSettingsView2;
import enums.ReminderState;

/**
 * Tells which journal reminders are on (after the meal times, once a day, or none), as the
 * reminder settings keep it.
 */
public class ReminderStateManager {
    public final ReminderSettingsView2 reminderSettings;

    public ReminderStateManager(ReminderSettingsView2 reminderSettings) {
        this.reminderSettings = reminderSettings;
    }

    /**
     * The reminder state the user chose on the reminders screen.
     */
    public ReminderState getState() {
        return ReminderState.fromValue(reminderSettings.getCount());
    }
}
