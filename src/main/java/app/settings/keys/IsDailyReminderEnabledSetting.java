package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import reminders.ReminderStates;

import org.jetbrains.annotations.NotNull;

/**
 * Exports whether reminders are on (any reminder state but OFF) as a Boolean. On import true sets the once-a-day reminder and false turns reminders off.
 */
public final class IsDailyReminderEnabledSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "is_daily_reminder_enabled";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return ReminderStates.fromValue((Integer) storedValue) != ReminderStates.OFF;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.remindersState;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return ReminderStates.toValue((Boolean) exportValue ? ReminderStates.ONCE_A_DAY : ReminderStates.OFF);
    }
}
