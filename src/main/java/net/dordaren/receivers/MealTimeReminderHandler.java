/*
 * First step of the meal-time reminder chain. It keeps the receiver callback and the day entry,
 * and when its Boolean result arrives it wraps both, with that result, in a
 * MealTimeReminderCheckHandler. It then asks the settings for a second check, whose handler does
 * the notifying, rescheduling and finishing.
 */
package net.dordaren.receivers;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;

public final class MealTimeReminderHandler implements ResultListener {
    public final MealTimeReminderCallback parentReceiver;
    public final DayEntry dayEntry;

    public MealTimeReminderHandler(final MealTimeReminderCallback receiver, final DayEntry dayEntry) {
        this.parentReceiver = receiver;
        this.dayEntry = dayEntry;
    }

    @Override
    public final void onResult(final Object reminderEnabled) {
        final Boolean enabled = (Boolean) reminderEnabled;
        final MealTimeReminderCheckHandler checkHandler = new MealTimeReminderCheckHandler(this, enabled);
        this.parentReceiver.settings.checkFastingEnabled(checkHandler);
    }
}
