package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the time of day the water reminders end (milliseconds from midnight) unchanged.
 */
public final class WaterReminderEndWithDayTimeSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "water_reminder_end_with_day_time";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.waterRemindersEndTime;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // The cast throws ClassCastException for any value that is not an Integer.
        return (Integer) exportValue;
    }
}
