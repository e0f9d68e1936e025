/*
 * Keeps reminder settings in AppPreferences and turns them into Reminder items through the
 * ItemListView from getPreferences. The stored state, read through ReminderStates, decides which
 * reminders are due. In state 1 these are the enabled DateTimeValue reminders, in state 2 it is
 * one daily reminder at a stored time, and in state 3 none are due. Changing the state, the time
 * or a refresh runs scheduleReminders, then notifyObservers. setDuration, setReminder and handle
 * only add or report reminders for the current state.
 */
package app.core2;

import java.time.Duration;
import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import anonymization.Refreshable;
import anonymization.UiObserverRegistry;
import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.notification.Reminder;
import app.settings2.AppSetting;
import app.store.DateTimeValue;
import app.util2.DateFormats;
import reminders.ReminderStates;

public class ReminderScheduler extends UiObserverRegistry implements ReminderSettingsView2, Refreshable {
    public static final int NO_REMINDER = 0;

    @Override
    public final void setDuration(Duration duration) {
        // Only in state 2 is the daily reminder added, due after the given duration. In any other
        // state, the call is only logged.
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, getCount())) {
            getPreferences().showNewItems(Collections.singletonList(buildOnceADayReminder(duration)));
        } else {
            com.google.gson.internal.ErrorLogger.log("Scheduling once a day reminder although it is not enabled!");
        }
    }

    @Override
    public final void setTime(LocalTime time) {
        // Stored as milliseconds of the day. For example, 08:30 is stored as 30,600,000. This fits
        // in an int, since the largest value is 86,399,999.
        AppPreferences.write(AppPreferences.reminderOnceADay, time.get(ChronoField.MILLI_OF_DAY));
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, getCount())) {
            // Outside state 2, the new time is saved but nothing is rescheduled.
            scheduleReminders(2);
            notifyObservers();
        } else {
            com.google.gson.internal.ErrorLogger.log("Once a day reminder is updated, but not active. Should not happen!");
        }
    }

    @Override
    public final LocalTime getTime() {
        // Milliseconds are turned into whole seconds, so 30,600,000 becomes 30,600 s, which is
        // 08:30. Parts below a second are dropped.
        return LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.reminderOnceADay).intValue()));
    }

    @Override
    public final void setCount(int state) {
        // The state is stored in its ReminderStates.toValue form, and getCount turns it back with
        // fromValue.
        AppPreferences.write(AppPreferences.remindersState, ReminderStates.toValue(state));
        Modules.get(ScreenView.class).showError(AppSetting.REMINDERS);
        scheduleReminders(state);
        notifyObservers();
    }

    @Override
    public final void onEvent() {
        Modules.get(TimeSettings.class).register(this);
    }

    @Override
    public final void onRefresh() {
        scheduleReminders(getCount());
        notifyObservers();
    }

    @Override
    public final int getCount() {
        return ReminderStates.fromValue(AppPreferences.read(AppPreferences.remindersState));
    }

    @Override
    public final void setReminder(DateTimeValue dateTimeValue, Duration duration) {
        // Only state 1 accepts a single DateTimeValue reminder. In other states the call is only
        // logged.
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, getCount())) {
            getPreferences().showNewItems(Collections.singletonList(dateTimeValue.createReminder(duration)));
        } else {
            com.google.gson.internal.ErrorLogger.log("Scheduling meal time reminder although its reminders are not enabled!");
        }
    }

    @Override
    public final ArrayList getItems() {
        ArrayList arrayList = new ArrayList();
        int count = getCount();
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, count)) {
            arrayList.add(getTime());
        } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, count)) {
            DateTimeValue[] values = DateTimeValue.values();
            ArrayList arrayList2 = new ArrayList();
            if (values != null) {
                for (DateTimeValue dateTimeValue : values) {
                    LocalTime time = dateTimeValue.isReminderEnabled() ? dateTimeValue.getReminderTime() : null;
                    if (time != null) {
                        arrayList2.add(time);
                    }
                }
            }
            Collections.sort(arrayList2);
            arrayList.addAll(arrayList2);
        }
        return arrayList;
    }

    public final Reminder buildOnceADayReminder(Duration duration) {
        // A null duration gives a reminder with no time, which is how the scheduling code passes a
        // reminder that should not fire. Otherwise the time comes from DateFormats.nextOccurrence,
        // using now plus the duration and the stored time.
        return new Reminder(duration == null ? null : DateFormats.nextOccurrence(LocalTime.now().plusSeconds(duration.getSeconds()), getTime()), "REMINDER", new androidx.datastore.preferences.protobuf.StatelessCallbacks(), true);
    }

    public final void scheduleReminders(int state) {
        Duration timeout = TimedTaskScheduler.TIMEOUT_SHORT;
        // index is shared by the loops below. Only one branch runs, so the counter starts at 0 in
        // whichever branch is taken.
        int index = 0;
        // In each known state, reminders that must not fire go to showUpdatedItems with a null
        // duration. Those that should fire are built with TIMEOUT_SHORT and go to showNewItems.
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, state)) {
            // In state 1, the daily reminder and every DateTimeValue reminder are first passed
            // without a time. Only then are the enabled ones added with the timeout.
            getPreferences().showUpdatedItems(Collections.singletonList(buildOnceADayReminder(null)));
            ItemListView preferences = getPreferences();
            DateTimeValue[] values = DateTimeValue.values();
            ArrayList arrayList = new ArrayList();
            if (values != null) {
                for (DateTimeValue value : values) {
                    arrayList.add(value.createReminder((Duration) null));
                }
            }
            preferences.showUpdatedItems(arrayList);
            ItemListView preferences2 = getPreferences();
            DateTimeValue[] values2 = DateTimeValue.values();
            ArrayList arrayList2 = new ArrayList();
            if (values2 != null) {
                int length = values2.length;
                while (index < length) {
                    DateTimeValue dateTimeValue = values2[index];
                    Reminder reminder = dateTimeValue.isReminderEnabled() ? dateTimeValue.createReminder(timeout) : null;
                    if (reminder != null) {
                        arrayList2.add(reminder);
                    }
                    index++;
                }
            }
            preferences2.showNewItems(arrayList2);
        } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, state)) {
            // In state 2, the daily reminder is added, and all DateTimeValue reminders are passed
            // without a time.
            getPreferences().showNewItems(Collections.singletonList(buildOnceADayReminder(timeout)));
            ItemListView preferences3 = getPreferences();
            DateTimeValue[] values3 = DateTimeValue.values();
            ArrayList arrayList3 = new ArrayList();
            if (values3 != null) {
                int length2 = values3.length;
                while (index < length2) {
                    arrayList3.add(values3[index].createReminder((Duration) null));
                    index++;
                }
            }
            preferences3.showUpdatedItems(arrayList3);
        } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(3, state)) {
            // In state 3, the daily reminder and all DateTimeValue reminders are passed without a
            // time, and nothing new is added.
            getPreferences().showUpdatedItems(Collections.singletonList(buildOnceADayReminder(null)));
            ItemListView preferences4 = getPreferences();
            DateTimeValue[] values4 = DateTimeValue.values();
            ArrayList arrayList4 = new ArrayList();
            if (values4 != null) {
                int length3 = values4.length;
                while (index < length3) {
                    arrayList4.add(values4[index].createReminder((Duration) null));
                    index++;
                }
            }
            preferences4.showUpdatedItems(arrayList4);
        } else {
            // An unknown state is reported, and no reminder list is touched.
            ErrorReporter.report(new RuntimeException("Please implement behavior for this reminder type! - ".concat(ReminderStates.toLabel(state))));
        }
    }

    @Override
    public final void refresh() {
        Modules.get(ScreenView.class).showError(AppSetting.REMINDERS);
        scheduleReminders(getCount());
        notifyObservers();
    }

    @Override
    public final void handle(ListMergeHandler listMergeHandler) {
        int count = getCount();
        Duration timeout = TimedTaskScheduler.TIMEOUT_SHORT;
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, count)) {
            listMergeHandler.onResult(Collections.singletonList(buildOnceADayReminder(timeout)));
        } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, count)) {
            DateTimeValue[] values = DateTimeValue.values();
            ArrayList arrayList = new ArrayList();
            if (values != null) {
                for (DateTimeValue dateTimeValue : values) {
                    Reminder reminder = dateTimeValue.isReminderEnabled() ? dateTimeValue.createReminder(timeout) : null;
                    if (reminder != null) {
                        arrayList.add(reminder);
                    }
                }
            }
            listMergeHandler.onResult(arrayList);
        } else {
            listMergeHandler.onResult(Collections.EMPTY_LIST);
        }
    }
}
