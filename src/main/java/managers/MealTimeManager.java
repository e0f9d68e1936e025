package managers;

import android.content.Context;
import android.text.TextUtils;

import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.callback.ResultListener;
import app.core2.TimeSettings;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.store.DateTimeValue;
import app.ui2.ResultCallback;

import net.dordaren.data.entities.MealTime;

/**
 * The meal times as MealTime items: one for each predefined meal time (DateTimeValue), under that
 * meal time's id. The reminder switch and time of each are the ones the reminders screen keeps for
 * the meal time (its enabledPreference and timeKey). The name, icon and start time the user gives
 * a meal time, and whether it was removed, are kept in the preferences under the meal time's key,
 * as the reminder settings are.
 */
public class MealTimeManager {
    public final Context context;

    public MealTimeManager(Context context) {
        this.context = context;
    }

    /**
     * Hands the meal times that were not removed to the callback, ordered by start time.
     */
    public void loadMealTimes(ResultCallback callback) {
        List<MealTime> mealTimes = new ArrayList<>();
        for (DateTimeValue dateTimeValue : DateTimeValue.values()) {
            if (!AppPreferences.read(removedKey(dateTimeValue))) {
                mealTimes.add(toMealTime(dateTimeValue));
            }
        }
        mealTimes.sort(Comparator.comparing(MealTime::getStartTime));
        callback.onResult(mealTimes);
    }

    /**
     * Hands the meal time with the id to the callback; null when no meal time has it or it was
     * removed.
     */
    public void findMealTime(long id, ResultCallback callback) {
        DateTimeValue dateTimeValue = DateTimeValue.fromId((int) id);
        if (dateTimeValue == null || AppPreferences.read(removedKey(dateTimeValue))) {
            callback.onResult(null);
        } else {
            callback.onResult(toMealTime(dateTimeValue));
        }
    }

    /**
     * Stores the meal time's name, icon and start time, and its reminder switch and time where the
     * reminders screen keeps them, then hands the stored meal time to the callback.
     */
    public void saveMealTime(MealTime mealTime, ResultListener callback) {
        DateTimeValue dateTimeValue = predefinedMealTime(mealTime);
        // A name equal to the meal time's own title is kept as no name, so it follows the language.
        String name = mealTime.getName();
        if (TextUtils.isEmpty(name) || name.equals(dateTimeValue.getName(context))) {
            AppPreferences.remove(nameKey(dateTimeValue));
        } else {
            AppPreferences.write(nameKey(dateTimeValue), name);
        }
        AppPreferences.write(iconKey(dateTimeValue), mealTime.getIconId());
        AppPreferences.write(startTimeKey(dateTimeValue), mealTime.getStartTime().get(ChronoField.MILLI_OF_DAY));
        AppPreferences.write(dateTimeValue.enabledPreference, mealTime.isReminderEnabled());
        AppPreferences.write(dateTimeValue.timeKey, mealTime.getReminderTime().get(ChronoField.MILLI_OF_DAY));
        callback.onResult(toMealTime(dateTimeValue));
    }

    /**
     * Moves the meal time to a new start time and hands the stored meal time to the callback.
     */
    public void changeStartTime(MealTime mealTime, LocalTime startTime, ResultListener callback) {
        saveMealTime(mealTime.withStartTime(startTime), callback);
    }

    /**
     * Removes the meal time from the meal times and turns its reminder off, then hands the removed
     * meal time to the callback.
     */
    public void deleteMealTime(MealTime mealTime, ResultListener callback) {
        DateTimeValue dateTimeValue = predefinedMealTime(mealTime);
        AppPreferences.write(removedKey(dateTimeValue), true);
        AppPreferences.write(dateTimeValue.enabledPreference, false);
        callback.onResult(mealTime);
    }

    /**
     * True when the journal reminds after the meal times, the setting of the meal times screen.
     */
    public boolean isMealTimeReminderEnabled() {
        return Modules.get(TimeSettings.class).isEnabled();
    }

    /**
     * True when meal times are turned off on the meal times screen, so entries show no meal time.
     */
    public boolean isMealTimeHidden() {
        return !Modules.get(TimeSettings.class).isEnabled();
    }

    /**
     * The meal time of a predefined meal time, with what the user stored for it.
     */
    public MealTime toMealTime(DateTimeValue dateTimeValue) {
        String name = AppPreferences.read(nameKey(dateTimeValue));
        return new MealTime(dateTimeValue.id,
                TextUtils.isEmpty(name) ? dateTimeValue.getName(context) : name,
                AppPreferences.read(iconKey(dateTimeValue)),
                LocalTime.ofNanoOfDay(AppPreferences.read(startTimeKey(dateTimeValue)) * 1_000_000L),
                dateTimeValue.isReminderEnabled(),
                dateTimeValue.getReminderTime(),
                OffsetDateTime.now(ZoneId.systemDefault()),
                dateTimeValue);
    }

    /**
     * The predefined meal time a meal time stands for: the one it names, else the one of its id.
     */
    public static DateTimeValue predefinedMealTime(MealTime mealTime) {
        DateTimeValue dateTimeValue = mealTime.getPredefinedMealTime();
        if (dateTimeValue == null) {
            dateTimeValue = DateTimeValue.fromId((int) mealTime.getId());
        }
        if (dateTimeValue == null) {
            throw new IllegalArgumentException("Meal time " + mealTime.getId() + " is no predefined meal time");
        }
        return dateTimeValue;
    }

    /**
     * The name the user gave the meal time; empty for the meal time's own title.
     */
    public static AppPreferences.PrefKey<String> nameKey(DateTimeValue dateTimeValue) {
        return new AppPreferences.PrefKey<>(dateTimeValue.key + "_meal_time_name", String.class, "");
    }

    /**
     * The meal time's icon, an IconCatalog id.
     */
    public static AppPreferences.PrefKey<Integer> iconKey(DateTimeValue dateTimeValue) {
        return new AppPreferences.PrefKey<>(dateTimeValue.key + "_meal_time_icon_id", Integer.class,
                defaultIconId(dateTimeValue));
    }

    /**
     * The meal time's start time, in milliseconds from midnight; by default the start of its window.
     */
    public static AppPreferences.PrefKey<Integer> startTimeKey(DateTimeValue dateTimeValue) {
        return new AppPreferences.PrefKey<>(dateTimeValue.key + "_meal_time_start_time", Integer.class,
                dateTimeValue.startTime.get(ChronoField.MILLI_OF_DAY));
    }

    /**
     * Whether the meal time was removed from the meal times.
     */
    public static AppPreferences.PrefKey<Boolean> removedKey(DateTimeValue dateTimeValue) {
        return new AppPreferences.PrefKey<>(dateTimeValue.key + "_meal_time_removed", Boolean.class, false);
    }

    /**
     * The IconCatalog icon a meal time shows until the user picks another: breakfast, croissant,
     * sandwich, cookie, dinner and popcorn.
     */
    public static int defaultIconId(DateTimeValue dateTimeValue) {
        switch (dateTimeValue) {
            case BREAKFAST:
                return 823;
            case MORNING_SNACK:
                return 87;
            case LUNCH:
                return 267;
            case AFTERNOON_SNACK:
                return 80;
            case DINNER:
                return 99;
            default:
                return 241;
        }
    }
}
