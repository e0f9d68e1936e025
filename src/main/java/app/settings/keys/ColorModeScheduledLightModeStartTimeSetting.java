/*
 * Maps the colorModeScheduledLightModeStart preference to the backup entry
 * "color_mode_scheduled_light_mode_start_time" and copies its Integer value unchanged on export
 * and on import.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

public final class ColorModeScheduledLightModeStartTimeSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "color_mode_scheduled_light_mode_start_time";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.colorModeScheduledLightModeStart;
    }

    /**
     * Import casts to Integer, so a backup value of another type, such as a Long, fails here with
     * ClassCastException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (Integer) exportValue;
    }
}
