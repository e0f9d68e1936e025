package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the first day of the week (-1 for the locale's) as the same Integer it is stored as.
 */
public final class FirstDayOfWeekSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "first_day_of_week";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.startOfTheWeekDay;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // The cast throws ClassCastException for any value that is not an Integer.
        return (Integer) exportValue;
    }
}
