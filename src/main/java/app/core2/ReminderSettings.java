package app.core2;

import app.cards.CardsAdapter;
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

    /**
     * From now on the toasts show as cards in the main screen's list; the toast showing now
     * appears there at once, and the waiting ones follow.
     */
    void attachAdapter(CardsAdapter adapter);

    /**
     * Detaches the list: the toast shown in it is dropped, and later toasts show as system
     * toasts until a list is attached again.
     */
    void reset();

    /** Redraws the list with the toast the queue shows now, or empties it. */
    void refresh(CardsAdapter adapter);
}
