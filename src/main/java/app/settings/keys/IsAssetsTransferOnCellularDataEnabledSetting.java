/*
 * Backs up the Boolean preference isAssetsTransferOnCellularDataEnabled under
 * "is_assets_transfer_on_cellular_data_enabled" and copies the value unchanged in both directions.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

public final class IsAssetsTransferOnCellularDataEnabledSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "is_assets_transfer_on_cellular_data_enabled";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Boolean) storedValue;
    }

    @Override
    public final PrefKey<Boolean> getPreferenceType() {
        return AppPreferences.isAssetsTransferOnCellularDataEnabled;
    }

    /**
     * Import needs a real Boolean; a JSON string such as "true" is not converted and fails the
     * cast with ClassCastException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (Boolean) exportValue;
    }
}
