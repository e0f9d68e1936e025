package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the scheduled dark-mode start as an Integer preference and exports it unchanged.
 */
public final class ColorModeScheduledDarkModeStartTimeSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "color_mode_scheduled_dark_mode_start_time";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.colorModeScheduledDarkModeStart;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // The cast throws ClassCastException for any value that is not an Integer.
        return (Integer) exportValue;
    }
}
