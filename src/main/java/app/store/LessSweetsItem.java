package app.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import i0.t1_2;
import i0.u1_2;

import java.time.LocalTime;

import net.dordaren.R;
import net.dordaren.receivers.FastingProgressReceiver;

import app.util2.PendingIntentFactory;

import app.core2.FastingNotificationManager;

import app.callback.Nameable;

import anonymization.Supplier;

import app.stats.MealAverageProvider;

import app.notification.Reminder;

public final class LessSweetsItem implements Nameable, StoreItem.MoodListener, Supplier, ba.g_2, Reminder.PendingIntentProvider {

    /**
     * Adds two pairs to target, the first pair before the second. Each pair is built with u1_2.a.
     */
    public static void addBoth(u1_2.d_2 firstKey, u1_2.b_2 firstValue, t1_2 target, u1_2.d_2 secondKey, u1_2.b_2 secondValue) {
        target.a(u1_2.a(firstKey, firstValue));
        target.a(u1_2.a(secondKey, secondValue));
    }

    @Override
    public Object get2() {
        return new MealAverageProvider();
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        LocalTime time = FastingNotificationManager.DEFAULT_FASTING_REMINDER_TIME;

        Intent i = new Intent(context, FastingProgressReceiver.class);
        // LessLiquorItem uses the same request code 100000000 but points at FastingEndReceiver
        // instead.
        return PendingIntentFactory.createBroadcastIntent(context, 100000000, i, 0);
    }

    @Override
    public int getDescriptionResId() {
        StoreItem storeItem = StoreItem.MOOD;
        return R.string.store_item_reaston_to_eat_description;
    }

    // On API 34, checks whether copying a bitmap to a hardware bitmap fails.
    @Override
    public Object get() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean copyFailed = false;
        // The probe runs only on API 34; every other level returns false.
        if (sdkInt == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source is freed as soon as the copy is attempted, because only the copy's
            // outcome matters.
            bitmap.recycle();
            if (hardwareCopy == null) {
                copyFailed = true;
            }
            Log.isLoggable("GainmapWorkaroundCalc", 2);
            // The copy is recycled too, so the probe leaves no hardware bitmap allocated.
            if (hardwareCopy != null) {
                hardwareCopy.recycle();
            }
        }
        // Autoboxed to Boolean because the method returns Object.
        return copyFailed;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_less_sweets);
    }
}
