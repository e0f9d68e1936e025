/*
 * Backs up the Integer preference photoFormEntityIsActive under "photo_form_element_state" and
 * copies the value unchanged; the integer is not narrowed to a boolean.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

public final class PhotoFormElementStateSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "photo_form_element_state";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.photoFormEntityIsActive;
    }

    /**
     * Import casts to Integer, so a JSON boolean in this entry fails with ClassCastException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (Integer) exportValue;
    }
}
