package managers;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import app.core2.DayEntryStore;
import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView2;
import app.dashboard.CreditsController;
import app.store.DateTimeValue;

import net.dordaren.data.entities.MealTime;
import net.dordaren.receivers.MealTimeReminderCallback;
import net.dordaren.receivers.NewMealTimeReminderReceiver;

/**
 * Shows the reminder of a meal time that is due. It goes the way of the meal time reminders of the
 * predefined meal times: the notification is posted unless a meal was already logged in the meal
 * time's window, and then the broadcast is finished.
 */
public class ReminderManager {
    public final DayEntryStore dayEntryStore;
    public final ReminderSettingsView2 reminderSettings;
    public final FastingPresenter fastingPresenter;
    public final CreditsController creditsController;

    public ReminderManager(DayEntryStore dayEntryStore, ReminderSettingsView2 reminderSettings,
                           FastingPresenter fastingPresenter, CreditsController creditsController) {
        this.dayEntryStore = dayEntryStore;
        this.reminderSettings = reminderSettings;
        this.fastingPresenter = fastingPresenter;
        this.creditsController = creditsController;
    }

    /**
     * Looks for a meal logged around the given time in the meal time's window and reminds of the
     * meal time when there is none. The pending broadcast is finished once that is done.
     */
    public void prepareReminder(Context context, Instant time, MealTime mealTime,
                                BroadcastReceiver.PendingResult pendingResult) {
        DateTimeValue dateTimeValue = MealTimeManager.predefinedMealTime(mealTime);
        dayEntryStore.updateDayEntry(LocalDateTime.ofInstant(time, ZoneId.systemDefault()), dateTimeValue,
                new MealTimeReminderCallback(new NewMealTimeReminderReceiver(), context, pendingResult, dateTimeValue,
                        reminderSettings, fastingPresenter, creditsController));
    }
}
