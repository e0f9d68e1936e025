/*
 * Builds DayEntry objects for a local date-time and adds them through the loader that
 * DayEntryStore.getInstance() returns. The result of addDayEntry reaches the caller's listener.
 * addMealEntry decides whether an early-hours time on today's date moves to the previous day.
 * addEntryForTime picks the stored time from the meal time marker. updateDayEntry first handles
 * meal windows that cross midnight and then delegates to addMealEntry. loadDayEntry and
 * findDayEntry add an entry at the given time directly. Every path converts local times to offsets
 * in the device's default zone.
 */
package app.core2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Modules;
import app.store.DateTimeValue;
import app.util2.SharedLock;

import net.dordaren.data.entities.DayEntry;

public class DayEntryScheduler implements DayEntryStore {

    /**
     * Times before 03:00 on today's date are the only ones addMealEntry may move to the previous
     * day.
     */
    public static final LocalTime DAY_START_TIME = LocalTime.of(3, 0);

    /**
     * Chooses the day for an entry and hands it to addEntryForTime, or for disabled meal times
     * builds the entry itself. For example, 01:30 today with the shared lock marker is stored on
     * yesterday's date, while 01:30 on any earlier date is passed on unchanged.
     */
    public static void addMealEntry(@NonNull LocalDateTime dateTime, @Nullable DateTimeValue mealTimeType, @NonNull ResultListener resultListener) {
        // If the meal time is before starting of the day and date is today, use yesterday's date
        if (dateTime.toLocalTime().isBefore(DAY_START_TIME) && LocalDate.now().equals(dateTime.toLocalDate())) {
            // Yesterday's time comes from ReminderSettingsView2. So 01:30 today becomes yesterday
            // at that stored time, and not at 01:30.
            if (SharedLock.LOCK.equals(mealTimeType)) {
                LocalDate yesterdayDate = dateTime.toLocalDate().minusDays(1);
                LocalTime startOfTheDayTime = Modules.get(ReminderSettingsView2.class).getTime();
                LocalDateTime yesterdayDateTime = LocalDateTime.of(yesterdayDate, startOfTheDayTime);

                addEntryForTime(yesterdayDateTime, mealTimeType, resultListener);
            } else if (mealTimeType != null) {
                // When meal time settings are off, the non-null meal time is reported. The entry
                // is then stored at the unchanged dateTime, built the same way as
                // addEntryForTime's shared lock branch.
                if (Modules.get(TimeSettings.class).isEnabled()) {
                    DateTimeValue breakfast = DateTimeValue.BREAKFAST;
                    // A meal that is not the one matching the current time belongs to the previous day
                    if (DateTimeValue.fromTime(dateTime.toLocalTime()).equals(mealTimeType)) {
                        addEntryForTime(dateTime, mealTimeType, resultListener);
                    } else {
                        LocalDate yesterdayDate = dateTime.toLocalDate();
                        LocalTime endOfTheDayTime = LocalTime.of(23, 59);
                        // Example: at 01:30 today, a meal type other than the one fromTime gives
                        // for 01:30 becomes 23:59 yesterday before its time is resolved.
                        LocalDateTime yesterdayDateTime = LocalDateTime.of(yesterdayDate.minusDays(1), endOfTheDayTime);

                        addEntryForTime(yesterdayDateTime, mealTimeType, resultListener);
                    }
                } else {
                    ErrorReporter.report(new RuntimeException("Meal time is non-null, but meal times are disabled. Suspicious!"));

                    DayEntryLoader2 dayEntryLoader2 = DayEntryStore.getInstance();
                    OffsetDateTime offsetDateTime = dateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
                    OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
                    DayEntry dayEntry = new DayEntry(0, offsetDateTime, now, new HashSet<>(), true, new ArrayList<>(), null, new ArrayList<>(), 1.0F, false);
                    dayEntryLoader2.addDayEntry(dayEntry, resultListener);
                }
            } else {
                // Fallback to using a plain dateTime without meal time
                addEntryForTime(dateTime, mealTimeType, resultListener);
                ErrorReporter.report(new RuntimeException("Meal time object is of unknown type. Should not happen!"));
            }
        } else {
            // Times from 03:00 onward, or on a date other than today, keep both date and time.
            addEntryForTime(dateTime, mealTimeType, resultListener);
        }
    }

    /**
     * The marker decides the stored time. The shared lock marker and any unknown or null value
     * keep dateTime and pass true as the fifth DayEntry argument. A DateTimeValue gets its time of
     * day from TimeSettings and passes false.
     */
    public static void addEntryForTime(@NonNull LocalDateTime dateTime, @Nullable Object mealTimeType, @NonNull ResultListener resultListener) {
        // The shared lock marker gets an entry at the given time without meal time
        if (SharedLock.LOCK.equals(mealTimeType)) {
            DayEntryLoader2 dayEntryLoader2 = DayEntryStore.getInstance();
            // atZone uses the device zone. A local time that falls in a daylight-saving gap is
            // shifted later by the length of the gap.
            OffsetDateTime offsetDateTime = dateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
            OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
            DayEntry dayEntry = new DayEntry(0, offsetDateTime, now, new HashSet<>(), true, new ArrayList<>(), null, new ArrayList<>(), 1.0F, false);
            dayEntryLoader2.addDayEntry(dayEntry, resultListener);
        } else if (mealTimeType instanceof DateTimeValue) {
            // Only the time of day is resolved, and the date stays that of dateTime. An entry
            // already moved to yesterday therefore keeps yesterday's date.
            LocalTime mealTime = Modules.get(TimeSettings.class).resolveTime(dateTime, mealTimeType);

            LocalDate mealDate = dateTime.toLocalDate();
            DayEntryLoader2 dayEntryLoader2 = DayEntryStore.getInstance();
            OffsetDateTime offsetDateTime = LocalDateTime.of(mealDate, mealTime).atZone(ZoneId.systemDefault()).toOffsetDateTime();
            OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
            DayEntry dayEntry = new DayEntry(0, offsetDateTime, now, new HashSet<>(), false, new ArrayList<>(), null, new ArrayList<>(), 1.0F, false);
            dayEntryLoader2.addDayEntry(dayEntry, resultListener);
        } else {
            DayEntryLoader2 dayEntryLoader2 = DayEntryStore.getInstance();
            OffsetDateTime offsetDateTime = dateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
            OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
            DayEntry dayEntry = new DayEntry(0, offsetDateTime, now, new HashSet<>(), true, new ArrayList<>(), null, new ArrayList<>(), 1.0F, false);
            dayEntryLoader2.addDayEntry(dayEntry, resultListener);

            ErrorReporter.report(new RuntimeException("Meal time object is of unknown type. Should not happen!"));
        }
    }

    /**
     * Adds a new entry at the given time with false as the fifth DayEntry argument, like the
     * DateTimeValue branch of addEntryForTime. The listener receives addDayEntry's result.
     */
    @Override
    public final void loadDayEntry(@NonNull LocalDateTime dateTime, @NonNull ResultListener<DayEntry> resultListener) {
        DayEntryLoader2 dayEntryLoader2 = DayEntryStore.getInstance();
        OffsetDateTime offsetDateTime = dateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
        OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
        DayEntry dayEntry = new DayEntry(0, offsetDateTime, now, new HashSet<>(), false, new ArrayList<>(), null, new ArrayList<>(), 1.0F, false);
        dayEntryLoader2.addDayEntry(dayEntry, resultListener);
    }

    /**
     * Adds an entry for a meal window. For a window crossing midnight, a time before its end goes
     * to the previous day, and all other times go through addMealEntry.
     */
    @Override
    public final void updateDayEntry(@NonNull LocalDateTime dateTime, @NonNull DateTimeValue mealTimeType, @NonNull ResultListener<DayEntry> resultListener) {
        LocalTime startTime = mealTimeType.startTime;
        LocalTime endTime = mealTimeType.endTime;
        // A start after the end marks a window over midnight, such as 22:00 to 02:00. With that
        // window, 01:30 on day D is stored on day D−1.
        if (startTime.isAfter(endTime)) {
            // The meal time spans midnight; before its end time the entry belongs to the previous day
            if (dateTime.toLocalTime().isBefore(endTime)) {
                LocalDate yesterdayDate = dateTime.toLocalDate().minusDays(1);
                LocalTime startTimeOfTheMeal = mealTimeType.startTime;
                // Halfway between the start time of the meal and the end of the day
                LocalTime middleMealTime = startTimeOfTheMeal.plus(Duration.between(startTimeOfTheMeal, LocalTime.of(23, 59, 59, 999)).dividedBy(2));
                LocalDateTime yesterdayDateTime = LocalDateTime.of(yesterdayDate, middleMealTime);

                DayEntryLoader2 dayEntryLoader2 = DayEntryStore.getInstance();
                OffsetDateTime offsetDateTime = yesterdayDateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
                OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
                DayEntry dayEntry = new DayEntry(0, offsetDateTime, now, new HashSet<>(), false, new ArrayList<>(), null, new ArrayList<>(), 1.0F, false);
                dayEntryLoader2.addDayEntry(dayEntry, resultListener);
            } else {
                // From the end time onward, for example 02:00 or 23:00, the date is left to
                // addMealEntry's rules.
                addMealEntry(dateTime, mealTimeType, resultListener);
            }
        } else {
            addMealEntry(dateTime, mealTimeType, resultListener);
        }
    }

    /**
     * Same as loadDayEntry, except that the fifth DayEntry argument is true.
     */
    @Override
    public final void findDayEntry(@NonNull LocalDateTime dateTime, @NonNull ResultListener<DayEntry> resultListener) {
        DayEntryLoader2 dayEntryLoader2 = DayEntryStore.getInstance();
        OffsetDateTime offsetDateTime = dateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
        OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
        DayEntry dayEntry = new DayEntry(0, offsetDateTime, now, new HashSet<>(), true, new ArrayList<>(), null, new ArrayList<>(), 1.0F, false);
        dayEntryLoader2.addDayEntry(dayEntry, resultListener);
    }
}
