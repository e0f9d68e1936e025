package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.util2.ThemeColors;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the photo element color as that color's key in place of its stored id.
 */
public final class PhotoFormElementColorSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "photo_form_element_color";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        ThemeColors themeColor = ThemeColors.fromId((Integer) storedValue);
        return themeColor.key;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.photoFormEntityColor;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // Import expects a String that ThemeColors.fromKey resolves, and stores that color's id.
        ThemeColors color = ThemeColors.fromKey((String) exportValue);
        return color.id;
    }
}
