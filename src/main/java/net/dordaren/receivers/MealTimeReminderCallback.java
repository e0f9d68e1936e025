package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView2;
import app.dashboard.CreditsController;
import app.store.DateTimeValue;
import net.dordaren.data.entities.DayEntry;

/**
 * Receives the day entry updated for the reminded meal time and starts the check whether a meal
 * was already logged in that meal time's window. It carries what the later stages need, among them
 * the pending broadcast, which MealTimeReminderCheckHandler finishes.
 */
public final class MealTimeReminderCallback implements ResultListener<DayEntry> {
    public final NewMealTimeReminderReceiver receiver;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final DateTimeValue formEntity;
    public final ReminderSettingsView2 scheduler;
    public final FastingPresenter settings;
    public final CreditsController reminderSettings;

    public MealTimeReminderCallback(NewMealTimeReminderReceiver receiver, Context context,
            BroadcastReceiver.PendingResult pendingResult, DateTimeValue mealTime, ReminderSettingsView2 scheduler,
            FastingPresenter settings, CreditsController reminderSettings) {
        this.receiver = receiver;
        this.context = context;
        this.pendingResult = pendingResult;
        this.formEntity = mealTime;
        this.scheduler = scheduler;
        this.settings = settings;
        this.reminderSettings = reminderSettings;
    }

    @Override
    public void onResult(DayEntry updatedDayEntry) {
        MealTimeReminderHandler showReminder = new MealTimeReminderHandler(this, updatedDayEntry);
        receiver.showReminderIfMealTimeNotFound(showReminder, updatedDayEntry, formEntity);
    }
}
