/*
 * Holds the water goal's settings and data access: reminder start and end times, target amount,
 * reminder days, on/off, vibration, snooze length, and loading and saving of day data, notes,
 * measurements and goal progress. Default methods map the names used by the water screens onto the
 * core members. They add no logic of their own. The default reminder window is 08:00 to 20:00.
 */
package app.core2;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;


import app.di2.Modules;

import app.model2.ReminderInterval;

import net.dordaren.data.entities.GoalProgress;

import anonymization.ObserverRegistry;

import app.callback.Refreshable;
import app.callback.ResultListener;

public interface ReminderSettingsView extends TimedTaskScheduler, ObserverRegistry, Refreshable
{
    /**
     * Interface fields are implicitly public static final, so these are shared constants.
     */
    LocalTime DEFAULT_START_TIME = LocalTime.of(8, 0);
    LocalTime DEFAULT_END_TIME = LocalTime.of(20, 0);

    void loadDay(LocalDate localDate, DrinkEntryEditTask editTask);

    boolean isPremium();

    /**
     * DataRequests is looked up in Modules on each call.
     */
    default DataRequests getDataService()
    {
        return Modules.get(DataRequests.class);
    }

    void setStartTime(LocalTime localTime);

    void loadNotes(LocalDate localDate, Refreshable notesCallback);

    float getTarget();

    void setTarget(float target);

    ReminderInterval getReminderDays();

    void setReminderDays(ReminderInterval reminderInterval);

    LocalTime getStartTime();

    void setEndTime(LocalTime localTime);

    void setReminderEnabled(boolean enabled);

    void saveMeasurement(LocalDate localDate, float value, Refreshable refreshable);

    void setVibrate(boolean enabled);

    boolean isSilent();

    void clearReminder();

    void setSnoozeDuration(Duration duration);

    LocalTime getEndTime();

    /** Deletes the water goal with its reminder, then runs the callback. */
    void deleteGoal(Refreshable callback);

    /**
     * WaterChartLoadCallback calls this through the module to get the goal progress used for the
     * calendar rings.
     */
    void loadEntries(ResultListener<GoalProgress> resultListener);

    // Names the water screens use for the members above.

    default void loadSettings(ResultListener<GoalProgress> resultListener) {
        loadEntries(resultListener);
    }

    /**
     * This is the same forward as loadSettings, and both end in loadEntries.
     */
    default void loadGoals(ResultListener<GoalProgress> resultListener) {
        loadEntries(resultListener);
    }

    /** Whether water reminders are on (isPremium reads areWaterRemindersEnabled). */
    default boolean isReminderEnabled() {
        return isPremium();
    }

    /**
     * This plural name only forwards to setReminderEnabled.
     */
    default void setRemindersEnabled(boolean enabled) {
        setReminderEnabled(enabled);
    }

    /**
     * This method and getReminderInterval both return getReminderDays unchanged.
     */
    default ReminderInterval getReminderOption() {
        return getReminderDays();
    }

    default ReminderInterval getReminderInterval() {
        return getReminderDays();
    }

    /**
     * The first and last reminder times are the start and end times of the reminder window.
     */
    default LocalTime getFirstReminderTime() {
        return getStartTime();
    }

    default LocalTime getLastReminderTime() {
        return getEndTime();
    }
}
