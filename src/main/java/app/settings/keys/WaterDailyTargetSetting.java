package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the daily water target (millilitres) as a Float.
 */
public final class WaterDailyTargetSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "water_daily_target";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Float) storedValue;
    }

    @Override
    public final PrefKey<Float> getPreferenceType() {
        return AppPreferences.waterDailyGoalVolume;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // Any Number is accepted and narrowed to float, so 2000 restores as 2000.0f.
        return ((Number) exportValue).floatValue();
    }
}
