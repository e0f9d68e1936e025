package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the id of the selected drink (-1 for none) as a Long.
 */
public final class SelectedDrinkSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "selected_drink";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Long) storedValue;
    }

    @Override
    public final PrefKey<Long> getPreferenceType() {
        return AppPreferences.selectedDrink;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // org.json gives Integer for small numbers, so any Number is widened to long.
        return ((Number) exportValue).longValue();
    }
}
