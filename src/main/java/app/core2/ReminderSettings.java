package app.core2;

import app.reminder.ReminderChange;
import app.reminder.ReminderSchedule;

/**
 * Contract for reminder state: enable check, changes, reset, schedule and pending cleanup.
 */
public interface ReminderSettings {
    boolean isEnabled();

    void applyChange(ReminderChange change);

    void resetReminders();

    void setSchedule(ReminderSchedule schedule);

    void clearPending();
}
