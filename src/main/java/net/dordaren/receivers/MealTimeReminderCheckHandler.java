/*
 * Last step of the meal-time reminder chain. It receives the Boolean from
 * settings.checkFastingEnabled and combines it with the Boolean captured from the first step. The
 * meal reminder is shown only when this result is TRUE and the captured value is FALSE; a null in
 * either counts as neither. Rescheduling with the long timeout and finishing the pending result
 * happen on every path, in that order.
 */
package net.dordaren.receivers;

import app.callback.ResultListener;
import app.core2.TimedTaskScheduler;
import app.util2.NotificationHelper;

public final class MealTimeReminderCheckHandler implements ResultListener {
    public final MealTimeReminderHandler parentHandler;
    public final Boolean reminderEnabled;

    public MealTimeReminderCheckHandler(MealTimeReminderHandler handler, Boolean enabled) {
        this.parentHandler = handler;
        this.reminderEnabled = enabled;
    }

    @Override
    public final void onResult(Object hasEntry) {
        Boolean dayHasEntry = (Boolean) hasEntry;
        MealTimeReminderHandler parentHandler = MealTimeReminderCheckHandler.this.parentHandler;
        MealTimeReminderCallback parent = parentHandler.parentReceiver;
        if (Boolean.TRUE.equals(dayHasEntry) && Boolean.FALSE.equals(MealTimeReminderCheckHandler.this.reminderEnabled)) {
            NotificationHelper.showMealReminderNotification(
                    parent.context,
                    parentHandler.dayEntry,
                    parent.formEntity,
                    parent.reminderSettings.isCreditsEnabled()
            );
        }
        parent.scheduler.setReminder(parent.formEntity, TimedTaskScheduler.TIMEOUT_LONG);
        parent.pendingResult.finish();
    }
}
