/*
 * Backs up the String preference pin under "pin" and copies it unchanged, with no encoding, on
 * export and on import.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

public final class PinSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "pin";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (String) storedValue;
    }

    @Override
    public final PrefKey<String> getPreferenceType() {
        return AppPreferences.pin;
    }

    /**
     * Import casts to String, so a PIN written as a JSON number fails with ClassCastException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (String) exportValue;
    }
}
