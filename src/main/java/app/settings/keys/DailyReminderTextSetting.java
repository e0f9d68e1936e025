package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the text of the once-a-day reminder (none for the default text) as the same String it is stored as.
 */
public final class DailyReminderTextSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "daily_reminder_text";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (String) storedValue;
    }

    @Override
    public final PrefKey<String> getPreferenceType() {
        return AppPreferences.dailyReminderText;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // The cast throws ClassCastException for any value that is not a String.
        return (String) exportValue;
    }
}
