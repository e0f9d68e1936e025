/*
 * Shows a meal time reminder when a broadcast names a meal time. The receiver reads the id from
 * the intent and keeps the broadcast alive with goAsync. It then looks the meal time up
 * asynchronously and hands it to the reminder manager only while meal reminders are enabled and
 * the reminder state is AFTER_MEALS. Every other path that started goAsync finishes the pending
 * result itself.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.Instant;

import net.dordaren.data.entities.MealTime;

import app.ui2.ResultCallback;

import enums.ReminderState;

import managers.DayEntryManager;
import managers.MealTimeManager;
import managers.ReminderManager;
import managers.ReminderStateManager;

import core.Logger;
import app.di2.Modules;

import analytics.Analytics;

public class MealTimeReminderReceiver extends BroadcastReceiver {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // -1 marks an intent without the extra; any other value is treated as a stored id.
        long mealTimeId = intent.getLongExtra("MEAL_TIME_ID", -1);

        if (mealTimeId != -1) {
            // goAsync is called only once an id is known, so the missing-id branch has no pending
            // result to finish.
            final PendingResult pendingResult = goAsync();

            MealTimeManager dayEntryManager = Modules.get(MealTimeManager.class);
            dayEntryManager.findMealTime(mealTimeId, new ResultCallback() {
                @Override
                public void onResult(Object mealTimeObject) {
                    final MealTime mealTime = (MealTime) mealTimeObject;

                    if (mealTime != null) {
                        MealTimeManager mealTimeManager = Modules.get(MealTimeManager.class);
                        ReminderStateManager dayStateHolder = Modules.get(ReminderStateManager.class);

                        // Both conditions must hold; enabled reminders with any state other than
                        // AFTER_MEALS still skip the notification.
                        boolean shouldShowNotification = mealTimeManager.isMealTimeReminderEnabled() &&
                                ReminderState.AFTER_MEALS.equals(dayStateHolder.getState());

                        if (shouldShowNotification) {
                            // The callback finishes the pending broadcast once the reminder is handled
                            Modules.get(ReminderManager.class).prepareReminder(context, Instant.now(), mealTime,
                                    pendingResult);
                        } else {
                            Logger.log("Meal time reminder is shown although it should not be!");
                            // Finishing here releases the broadcast; otherwise the pending result
                            // from goAsync would stay open after the skip.
                            pendingResult.finish();
                        }
                    } else {
                        Logger.log("Meal time is null. Should not happen!");
                        // The null case must also finish the pending result, for the same reason
                        // as the skipped notification above.
                        pendingResult.finish();
                    }
                }
            });
        } else {
            Analytics.logException(new RuntimeException("Meal time id is not defined. Should not happen!"));
        }
    }
}
