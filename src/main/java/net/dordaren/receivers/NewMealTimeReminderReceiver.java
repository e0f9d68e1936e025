/*
 * Handles a meal-time reminder broadcast. onReceive maps the MEAL_TIME_ID extra to a DateTimeValue
 * and checks the reminder settings. It then passes a MealTimeReminderCallback, holding this
 * receiver, the PendingResult and the injected presenters, to DayEntryStore.updateDayEntry.
 * showReminderIfMealTimeNotFound places the meal-time window around a day entry, loads entries for
 * the window's dates and lets a DateRangeFilterCallback answer the given handler; if no placement
 * fits, it answers FALSE itself.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.datastore.preferences.protobuf.IntEnums;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.analytics.ErrorReporter;

import app.callback.ResultListener;

import app.core2.DataRequests;
import app.core2.DayEntryStore;
import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView2;
import app.core2.TimeSettings;

import app.dashboard.CreditsController;

import app.di2.Modules;

import app.store.DateTimeValue;

import app.tasks2.DateRangeFilterCallback;

import net.dordaren.data.entities.DayEntry;

public class NewMealTimeReminderReceiver extends BroadcastReceiver {

    public static final int NO_MEAL_TIME_INDEX = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1; the loop keeps the first DateTimeValue with that id, and no
        // match leaves mealTime null.
        int mealTimeId = intent.getIntExtra("MEAL_TIME_ID", -1);
        DateTimeValue mealTime = null;
        for (DateTimeValue value : DateTimeValue.values()) {
            if (value.id == mealTimeId) {
                mealTime = value;
                break;
            }
        }
        if (mealTime == null) {
            ErrorLogger.log("Meal time id is not defined. Should not happen!");
            return;
        }
        final DateTimeValue reminderMealTime = mealTime;
        // goAsync runs only after the id check, so the early return above needs no finish, while
        // every later exit must finish the PendingResult.
        PendingResult pendingResult = goAsync();
        TimeSettings timeSettings = Modules.get(TimeSettings.class);
        ReminderSettingsView2 reminderSettingsView = Modules.get(ReminderSettingsView2.class);
        FastingPresenter fastingPresenter = Modules.get(FastingPresenter.class);
        CreditsController creditsController = Modules.get(CreditsController.class);

        // Continues only if timeSettings is enabled and IntEnums.matches(1, getCount()) holds;
        // otherwise it reports the reminder as unexpected and finishes here.
        if (!timeSettings.isEnabled() || !IntEnums.matches(1, reminderSettingsView.getCount())) {
            ErrorReporter.report(new RuntimeException("Meal time reminder is shown although it should not be!"));
            pendingResult.finish();
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        Modules.get(DayEntryStore.class).updateDayEntry(now, reminderMealTime, new MealTimeReminderCallback(
            this, context, pendingResult, reminderMealTime, reminderSettingsView, fastingPresenter, creditsController));
    }

    void showReminderIfMealTimeNotFound(
        MealTimeReminderHandler showReminder, DayEntry dayEntry, DateTimeValue mealTime
    ) {
        LocalTime mealTimeStart = mealTime.startTime;
        LocalTime mealTimeEnd = mealTime.endTime;
        LocalDate dayEntryDate = dayEntry.getLocalDate();
        LocalTime dayEntryTime = dayEntry.getLocalTime();
        LocalDateTime mealTimeStartDateTime;
        LocalDateTime mealTimeEndDateTime;
        // Place the meal time window around the day entry; the window may span midnight.
        if (!dayEntryTime.isBefore(mealTimeStart) && dayEntryTime.isBefore(mealTimeEnd)) {
            mealTimeStartDateTime = LocalDateTime.of(dayEntryDate, mealTimeStart);
            mealTimeEndDateTime = LocalDateTime.of(dayEntryDate, mealTimeEnd);
        } else if (!dayEntryTime.isBefore(mealTimeStart) && dayEntryTime.isAfter(mealTimeEnd)) {
            mealTimeStartDateTime = LocalDateTime.of(dayEntryDate, mealTimeStart);
            mealTimeEndDateTime = LocalDateTime.of(dayEntryDate.plusDays(1), mealTimeEnd);
        } else if (dayEntryTime.isBefore(mealTimeStart) && dayEntryTime.isBefore(mealTimeEnd)) {
            mealTimeStartDateTime = LocalDateTime.of(dayEntryDate.minusDays(1), mealTimeStart);
            mealTimeEndDateTime = LocalDateTime.of(dayEntryDate, mealTimeEnd);
        } else {
            mealTimeStartDateTime = null;
            mealTimeEndDateTime = null;
        }
        if (mealTimeStartDateTime != null && mealTimeEndDateTime != null) {
            // The HashSet drops a repeated date, so a same-day window requests one date and a
            // window across midnight requests two.
            Set<LocalDate> datesWithStartAndEndTimes = new HashSet<>();
            datesWithStartAndEndTimes.add(mealTimeStartDateTime.toLocalDate());
            datesWithStartAndEndTimes.add(mealTimeEndDateTime.toLocalDate());

            Modules.get(DataRequests.class).loadDayEntriesForDates(new ArrayList<>(datesWithStartAndEndTimes),
                new DateRangeFilterCallback(mealTimeStartDateTime, mealTimeEndDateTime, showReminder));
        } else {
            ErrorReporter.log("Day-entry time - " + dayEntryTime);
            ErrorReporter.log("Meal time start - " + mealTimeStart + "; meal time end - " + mealTimeEnd);
            ErrorReporter.report(new RuntimeException("Day entry meal time is not within meal time time range. Should not happen!"));
            // FALSE is passed straight to the handler, with no data request made.
            showReminder.onResult(Boolean.FALSE);
        }
    }
}
