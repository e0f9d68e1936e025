/*
 * Builds a broadcast PendingIntent aimed at FastingEndReceiver for a Reminder, and also supplies a
 * new WeightTrendLoader on each get(), a fixed title resource id and a localized name.
 */
package app.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.time.LocalTime;

import app.stats.WeightTrendLoader;

import net.dordaren.R;
import net.dordaren.receivers.FastingEndReceiver;

import app.util2.PendingIntentFactory;

import app.core2.FastingNotificationManager;

import app.callback.Nameable;

import anonymization.Supplier;

import app.notification.Reminder;

public final class LessLiquorItem implements Nameable, MoodItemType.TitleResProvider, Supplier, Reminder.PendingIntentFactory {

    @Override
    public Object get() {
        return new WeightTrendLoader();
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        LocalTime time = FastingNotificationManager.DEFAULT_FASTING_REMINDER_TIME;

        Intent i = new Intent(context, FastingEndReceiver.class);
        // Request code 100000000 and flags 0 are fixed literals; LessSweetsItem passes the same
        // code, and only the receiver class in the Intent tells the two apart.
        return PendingIntentFactory.createBroadcastIntent(context, 100000000, i, 0);
    }

    @Override
    public int getTitleResId() {
        MoodItemType storeItem = MoodItemType.MOOD;
        // A constant; nothing the method reads changes it.
        return R.string.store_item_active_time_description;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_less_liquor);
    }
}
