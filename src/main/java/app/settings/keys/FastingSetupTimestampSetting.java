/*
 * Backs up the Long preference fastingSetupTimestamp under "fasting_setup_timestamp" and passes
 * the value through unchanged on export and on import.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

public final class FastingSetupTimestampSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "fasting_setup_timestamp";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Long) storedValue;
    }

    @Override
    public final PrefKey<Long> getPreferenceType() {
        return AppPreferences.fastingSetupTimestamp;
    }

    /**
     * The cast needs a Long; a backup value held as an Integer fails it with ClassCastException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (Long) exportValue;
    }
}
