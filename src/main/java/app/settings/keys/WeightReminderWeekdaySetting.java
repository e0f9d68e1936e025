/*
 * Exports the weightReminderFrequency preference as a day code from 0 to 7 under
 * "weight_reminder_weekday" and maps the code back to a WeightReminderFrequency id on import. The
 * two methods share one fixed table: EVERYDAY is 0, and SUNDAY through SATURDAY are 1 through 7 in
 * that order.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import net.dordaren.data.entities.WeightReminderFrequency;


import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class WeightReminderWeekdaySetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "weight_reminder_weekday";
    }

    /**
     * The stored integer is first resolved with WeightReminderFrequency.fromId, so the exported
     * code comes from the table and not from the stored id. For example, MONDAY exports 2 whatever
     * its frequencyId is. A frequency outside the eight cases throws IllegalStateException.
     */
    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        WeightReminderFrequency frequency = WeightReminderFrequency.fromId((Integer) storedValue);
        if (WeightReminderFrequency.EVERYDAY.equals(frequency)) {
            return 0;
        } else if (WeightReminderFrequency.SUNDAY.equals(frequency)) {
            return 1;
        } else if (WeightReminderFrequency.MONDAY.equals(frequency)) {
            return 2;
        } else if (WeightReminderFrequency.TUESDAY.equals(frequency)) {
            return 3;
        } else if (WeightReminderFrequency.WEDNESDAY.equals(frequency)) {
            return 4;
        } else if (WeightReminderFrequency.THURSDAY.equals(frequency)) {
            return 5;
        } else if (WeightReminderFrequency.FRIDAY.equals(frequency)) {
            return 6;
        } else if (WeightReminderFrequency.SATURDAY.equals(frequency)) {
            return 7;
        } else {
            throw new IllegalStateException("Non-existing weight reminder frequency detected! - " + frequency.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.weightReminderFrequency;
    }

    /**
     * Import casts to Integer, so the code must arrive as an Integer, and a Long fails with
     * ClassCastException. Code 4 gives WEDNESDAY.frequencyId, and any number outside 0 to 7 throws
     * JSONException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object value) throws JSONException {
        Integer exportValue = (Integer) value;
        if (exportValue.equals(0)) {
            return WeightReminderFrequency.EVERYDAY.frequencyId;
        } else if (exportValue.equals(1)) {
            return WeightReminderFrequency.SUNDAY.frequencyId;
        } else if (exportValue.equals(2)) {
            return WeightReminderFrequency.MONDAY.frequencyId;
        } else if (exportValue.equals(3)) {
            return WeightReminderFrequency.TUESDAY.frequencyId;
        } else if (exportValue.equals(4)) {
            return WeightReminderFrequency.WEDNESDAY.frequencyId;
        } else if (exportValue.equals(5)) {
            return WeightReminderFrequency.THURSDAY.frequencyId;
        } else if (exportValue.equals(6)) {
            return WeightReminderFrequency.FRIDAY.frequencyId;
        } else if (exportValue.equals(7)) {
            return WeightReminderFrequency.SATURDAY.frequencyId;
        } else {
            throw new JSONException("Non-existing weight reminder frequency detected! - " + exportValue);
        }
    }
}
