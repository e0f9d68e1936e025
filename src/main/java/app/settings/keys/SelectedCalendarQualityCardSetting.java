package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the card chosen for the calendar's quality slot (-1 for none) as the same Integer it is stored as.
 */
public final class SelectedCalendarQualityCardSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "selected_calendar_quality_card";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.selectedCalendarQualityCard;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // The cast throws ClassCastException for any value that is not an Integer.
        return (Integer) exportValue;
    }
}
