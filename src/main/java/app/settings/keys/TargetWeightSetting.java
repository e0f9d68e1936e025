/*
 * Backs up the Float preference weightTargetValue under "target_weight"; the class is marked
 * deprecated.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

@Deprecated
public final class TargetWeightSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "target_weight";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Float) storedValue;
    }

    @Override
    public final PrefKey<Float> getPreferenceType() {
        return AppPreferences.weightTargetValue;
    }

    /**
     * Import accepts any Number and narrows it with floatValue, so a parsed Double 72.5 becomes
     * 72.5f and an Integer 70 becomes 70.0f.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return ((Number) exportValue).floatValue();
    }
}
