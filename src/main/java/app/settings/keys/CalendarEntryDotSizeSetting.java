package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the size of the calendar's entry dots (-1 for the default) as the same Integer it is stored as.
 */
public final class CalendarEntryDotSizeSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "calendar_entry_dot_size";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return (Integer) storedValue;
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.calendarEntryDotSize;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        // The cast throws ClassCastException for any value that is not an Integer.
        return (Integer) exportValue;
    }
}
