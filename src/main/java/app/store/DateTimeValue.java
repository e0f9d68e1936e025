package app.store;

import android.content.Context;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;

import app.di2.AppPreferences;
import app.listeners.ReminderCallbacks;
import app.notification.Reminder;
import app.util2.DateFormats;

import net.dordaren.R;

/**
 * The predefined meal times. Each covers a window of the day (start inclusive, end exclusive; the
 * evening snack's window crosses midnight), which decides the meal time of an entry from its
 * time, and each has its own reminder with an on/off switch and a time in the preferences.
 * Breakfast, lunch and dinner stand alone; the three snacks are shown and counted together,
 * under the morning snack.
 */
public enum DateTimeValue {
    BREAKFAST(1, "breakfast", R.string.object_breakfast, R.drawable.ic_64_breakfast, LocalTime.of(4, 0), LocalTime.of(10, 0), LocalTime.of(8, 0), true),
    MORNING_SNACK(2, "morning_snack", R.string.morning_snack, R.drawable.ic_64_morning_snack, LocalTime.of(10, 0), LocalTime.of(11, 30), LocalTime.of(10, 30), false),
    LUNCH(3, "lunch", R.string.object_lunch, R.drawable.ic_64_lunch, LocalTime.of(11, 30), LocalTime.of(14, 30), LocalTime.of(12, 30), true),
    AFTERNOON_SNACK(4, "afternoon_snack", R.string.afternoon_snack, R.drawable.ic_64_afternoon_snack, LocalTime.of(14, 30), LocalTime.of(17, 30), LocalTime.of(16, 0), false),
    DINNER(5, "dinner", R.string.object_dinner, R.drawable.ic_64_dinner, LocalTime.of(17, 30), LocalTime.of(21, 0), LocalTime.of(19, 0), true),
    EVENING_SNACK(6, "evening_snack", R.string.evening_snack, R.drawable.ic_64_evening_snack, LocalTime.of(21, 0), LocalTime.of(4, 0), LocalTime.of(22, 0), false);

    /**
     * Sent with the reminder broadcast and used as its request code.
     */
    public final int id;
    /**
     * The name in analytics events.
     */
    public final String key;
    public final int titleRes;
    public final int iconRes;
    public final LocalTime startTime;
    public final LocalTime endTime;
    /**
     * The time an entry for this meal gets on a day other than today, and the reminder's
     * default time.
     */
    public final LocalTime time;
    /**
     * Whether the meal's reminder is on. On by default for the main meals.
     */
    public final AppPreferences.PrefKey<Boolean> enabledPreference;
    /**
     * The reminder's time of day, in milliseconds from midnight.
     */
    public final AppPreferences.PrefKey<Integer> timeKey;

    DateTimeValue(int id, String key, int titleRes, int iconRes, LocalTime startTime, LocalTime endTime, LocalTime time, boolean mainMeal) {
        this.id = id;
        this.key = key;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.startTime = startTime;
        this.endTime = endTime;
        this.time = time;
        this.enabledPreference = new AppPreferences.PrefKey<>(key + "_reminder_enabled", Boolean.class, mainMeal);
        this.timeKey = new AppPreferences.PrefKey<>(key + "_reminder_time", Integer.class, (int) (time.toNanoOfDay() / 1_000_000L));
    }

    /**
     * All meal times, in the order of the day.
     */
    public static ArrayList<DateTimeValue> getAll() {
        return new ArrayList<>(Arrays.asList(values()));
    }

    /**
     * The meal time whose window holds the given time of day.
     */
    public static DateTimeValue fromTime(LocalTime localTime) {
        for (DateTimeValue value : values()) {
            if (value.contains(localTime)) {
                return value;
            }
        }
        // The windows cover the whole day, so this is only reached if they are changed to leave
        // a gap.
        return getDefault();
    }

    /**
     * The meal time with the given id, or null when the id is not one of them (entries that were
     * not created from a predefined meal time).
     */
    public static DateTimeValue fromId(int id) {
        for (DateTimeValue value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }

    /**
     * The meal time that stands for all snacks together.
     */
    public static DateTimeValue getDefault() {
        return MORNING_SNACK;
    }

    /**
     * True when localTime falls in this meal's window.
     */
    public final boolean contains(LocalTime localTime) {
        if (this.startTime.isAfter(this.endTime)) {
            return !localTime.isBefore(this.startTime) || localTime.isBefore(this.endTime);
        }
        return !localTime.isBefore(this.startTime) && localTime.isBefore(this.endTime);
    }

    /**
     * Breakfast, lunch and dinner; the snacks are shown and counted as one group.
     */
    public final boolean isMainMeal() {
        return this == BREAKFAST || this == LUNCH || this == DINNER;
    }

    /**
     * This meal time, with every snack replaced by the one that stands for all snacks.
     */
    public final DateTimeValue normalize() {
        return isMainMeal() ? this : getDefault();
    }

    public final String getName(Context context) {
        return context.getString(this.titleRes);
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final boolean isReminderEnabled() {
        return AppPreferences.read(this.enabledPreference);
    }

    public final LocalTime getReminderTime() {
        return LocalTime.ofNanoOfDay(AppPreferences.read(this.timeKey) * 1_000_000L);
    }

    /**
     * The reminder of this meal time. With a null delay it carries no time (used to update or
     * cancel it); otherwise it is due at the next reminder time that is at least delay from now.
     * The broadcast carries this meal time's id.
     */
    public final Reminder createReminder(Duration delay) {
        return new Reminder(delay == null ? null : DateFormats.nextOccurrence(LocalTime.now().plusSeconds(delay.getSeconds()), getReminderTime()), "MEAL_TIME_REMINDER_" + name(), new ReminderCallbacks(this), true);
    }
}
