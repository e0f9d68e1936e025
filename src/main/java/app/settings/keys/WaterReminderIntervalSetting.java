/*
 * Exports the waterRemindersState integer as an interval length in milliseconds under
 * "water_reminder_interval" and maps that length back to a ReminderInterval id on import. The four
 * constants fix the allowed lengths, and 0 stands for OFF. Both directions throw when a value
 * falls outside that set.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.model2.ReminderInterval;

import java.util.concurrent.TimeUnit;


import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class WaterReminderIntervalSetting extends PreferenceBackupField {

    /**
     * The allowed lengths are 30, 60, 120 and 180 minutes, which give 1,800,000, 3,600,000,
     * 7,200,000 and 10,800,000 ms.
     */
    public static final long thirtyMinutesMillis = TimeUnit.MINUTES.toMillis(30);
    public static final long oneHourMillis = TimeUnit.MINUTES.toMillis(60);
    public static final long twoHoursMillis = TimeUnit.MINUTES.toMillis(120);
    public static final long threeHoursMillis = TimeUnit.MINUTES.toMillis(180);

    @Override
    public final String getKey() {
        return "water_reminder_interval";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        // The id is resolved through ReminderInterval.fromId; any interval other than the five
        // listed throws IllegalStateException.
        ReminderInterval interval = ReminderInterval.fromId((Integer) storedValue);
        if (ReminderInterval.EVERY_THIRTY_MINUTES.equals(interval)) {
            return thirtyMinutesMillis;
        } else if (ReminderInterval.EVERY_HOUR.equals(interval)) {
            return oneHourMillis;
        } else if (ReminderInterval.EVERY_TWO_HOURS.equals(interval)) {
            return twoHoursMillis;
        } else if (ReminderInterval.EVERY_THREE_HOURS.equals(interval)) {
            return threeHoursMillis;
        } else if (ReminderInterval.OFF.equals(interval)) {
            return 0L;
        } else {
            throw new IllegalStateException("Non-existing water state detected! - " + interval.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.waterRemindersState;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object value) throws JSONException {
        // Widening through Number first matters because Long.equals only matches another Long. A
        // parsed Integer 3600000 becomes 3600000L, equals oneHourMillis and returns EVERY_HOUR.id.
        Long valueForBackup = ((Number) value).longValue();
        if (valueForBackup.equals(thirtyMinutesMillis)) {
            return ReminderInterval.EVERY_THIRTY_MINUTES.id;
        } else if (valueForBackup.equals(oneHourMillis)) {
            return ReminderInterval.EVERY_HOUR.id;
        } else if (valueForBackup.equals(twoHoursMillis)) {
            return ReminderInterval.EVERY_TWO_HOURS.id;
        } else if (valueForBackup.equals(threeHoursMillis)) {
            return ReminderInterval.EVERY_THREE_HOURS.id;
        } else if (valueForBackup.equals(0L)) {
            return ReminderInterval.OFF.id;
        } else {
            // Only an exact match is accepted, so 3,600,001 ms throws here rather than being
            // rounded to an hour.
            throw new JSONException("Non-existing water state interval! - " + valueForBackup);
        }
    }
}
