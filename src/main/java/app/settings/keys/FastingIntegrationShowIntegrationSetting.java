/*
 * Links the fasting integration's Boolean preference to the backup field named by getKey;
 * toBackupValue and fromBackupValue each cast and return the value unchanged.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports whether the fasting integration is shown as the same Boolean it is stored as.
 */
public final class FastingIntegrationShowIntegrationSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "fasting_integration_show_integration";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Boolean) storedValue;
    }

    @Override
    public final PrefKey<Boolean> getPreferenceType() {
        // The PrefKey is typed Boolean, which matches the casts in both conversions.
        return AppPreferences.fastingIntegrationShowIntegration;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // Throws ClassCastException for non-Boolean input.
        return (Boolean) exportValue;
    }
}
