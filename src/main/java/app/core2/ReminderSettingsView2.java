package app.core2;

import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

import anonymization.ObserverRegistry;
import app.callback.EventListener;
import app.callback.Refreshable;
import app.di2.Modules;
import app.store.DateTimeValue;

/**
 * Settings of the journal reminders: the reminder state (1 meal-time reminders, 2 one reminder a
 * day, 3 off), the time of the daily reminder, and the scheduling of both kinds. Observers are told
 * when the settings change.
 */
public interface ReminderSettingsView2 extends TimedTaskScheduler, ObserverRegistry, EventListener, Refreshable {
    /**
     * Time of the daily reminder until the user picks one, 20:00, the stored default.
     */
    LocalTime DEFAULT_REMINDER_TIME = LocalTime.of(20, 0);

    /**
     * The reminder state, 1 to 3.
     */
    int getCount();

    /**
     * Stores the reminder state and sets the reminders it enables.
     */
    void setCount(int state);

    /**
     * The time of the daily reminder.
     */
    LocalTime getTime();

    void setTime(LocalTime time);

    /**
     * The times of the enabled reminders, sorted, for the current state.
     */
    List<LocalTime> getItems();

    /**
     * Sets the next daily reminder, counted from now plus the offset.
     */
    void setDuration(Duration duration);

    /**
     * Sets the next reminder of the meal time, counted from now plus the offset.
     */
    void setReminder(DateTimeValue mealTime, Duration duration);

    /**
     * The alarm list the reminders are handed to; looked up on each call.
     */
    default ItemListView getPreferences() {
        return Modules.get(ItemListView.class);
    }
}
