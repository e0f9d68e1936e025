package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports whether the photo form element is active (stored state 2) as a Boolean, and restores true as 2 and false as 1.
 */
public final class IsPhotoFormEnabledSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "is_photo_form_enabled";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue == 2;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.photoFormEntityIsActive;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (Boolean) exportValue ? 2 : 1;
    }
}
