/*
 * Builds a broadcast PendingIntent aimed at FastingProgressReceiver for a Reminder, and also
 * supplies a new MealAverageProvider on each get(), a fixed title resource id and a localized
 * name.
 */
package app.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;


import java.time.LocalTime;

import net.dordaren.R;
import net.dordaren.receivers.FastingProgressReceiver;

import app.util2.PendingIntentFactory;

import app.core2.FastingNotificationManager;

import app.callback.Nameable;

import anonymization.Supplier;

import app.stats.MealAverageProvider;

import app.notification.Reminder;

public final class LessSweetsItem implements Nameable, MoodItemType.TitleResProvider, Supplier, Reminder.PendingIntentFactory {

    @Override
    public Object get() {
        return new MealAverageProvider();
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        LocalTime time = FastingNotificationManager.DEFAULT_FASTING_REMINDER_TIME;

        Intent i = new Intent(context, FastingProgressReceiver.class);
        // Request code 100000000 and flags 0 are fixed literals shared with LessLiquorItem; only
        // the receiver class in the Intent differs between the two.
        return PendingIntentFactory.createBroadcastIntent(context, 100000000, i, 0);
    }

    @Override
    public int getTitleResId() {
        MoodItemType storeItem = MoodItemType.MOOD;
        // A constant; nothing the method reads changes it.
        return R.string.store_item_reaston_to_eat_description;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_less_sweets);
    }
}
