/*
 * Bridges the day-entry lookup to the fasting check. For the DayEntry found at the broadcast time,
 * it builds a OnceADayReminderHandler from this callback and that entry and passes it to
 * FastingPresenter.checkFastingEnabled. Its public fields carry the context, controllers, settings
 * and PendingResult for the handler; nothing here calls finish.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import net.dordaren.data.entities.DayEntry;

import app.callback.ResultListener;

import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView2;

import app.dashboard.CreditsController;

public final class OnceADayReminderCallback implements ResultListener<DayEntry> {

    public final FastingPresenter fastingPresenter;
    public final Context context;
    public final CreditsController creditsController;
    public final ReminderSettingsView2 reminderSettingsView;
    public final BroadcastReceiver.PendingResult pendingResult;

    public OnceADayReminderCallback(
        FastingPresenter fastingPresenter, Context context, CreditsController creditsController,
        ReminderSettingsView2 reminderSettingsView, BroadcastReceiver.PendingResult pendingResult
    ) {
        this.fastingPresenter = fastingPresenter;
        this.context = context;
        this.creditsController = creditsController;
        this.reminderSettingsView = reminderSettingsView;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(DayEntry dayEntry) {
        // The entry is passed on as received, so a null result reaches the handler unchanged.
        OnceADayReminderHandler handler = new OnceADayReminderHandler(this, dayEntry);
        fastingPresenter.checkFastingEnabled(handler);
    }
}
