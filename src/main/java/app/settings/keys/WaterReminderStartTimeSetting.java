/*
 * Backs up the Integer preference waterRemindersStartTime under "water_reminder_start_time" and
 * copies the value unchanged on export and on import.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

public final class WaterReminderStartTimeSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "water_reminder_start_time";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.waterRemindersStartTime;
    }

    /**
     * Import casts to Integer, so a backup value held as a Long fails with ClassCastException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (Integer) exportValue;
    }
}
