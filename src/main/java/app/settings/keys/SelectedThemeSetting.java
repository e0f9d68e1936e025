package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.util2.ThemeColors;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the theme colour by its key (ThemeColors.key) in place of its stored id; an unknown key restores the default colour.
 */
public final class SelectedThemeSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "selected_theme";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return ThemeColors.fromId((Integer) storedValue).key;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.primaryColor;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return ThemeColors.fromKey((String) exportValue).id;
    }
}
