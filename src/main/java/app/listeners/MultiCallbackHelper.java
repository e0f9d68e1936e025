/*
 * Supplies fixed values to unrelated callback slots: a broadcast PendingIntent for
 * FastingStartReceiver, a mood title resource id and a name from a string resource. No method
 * reads instance state, so every instance returns the same results.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.time.LocalTime;

import app.callback.Nameable;
import app.core2.FastingNotificationManager;
import app.notification.Reminder;
import app.store.MoodItemType;
import app.util2.PendingIntentFactory;
import app.util2.WhatsNewDialogs;
import net.dordaren.R;
import net.dordaren.receivers.FastingStartReceiver;

/**
 * Implements several single-method interfaces, and the call site decides which one runs; kind is
 * not read.
 */
public final class MultiCallbackHelper implements WhatsNewDialogs.WhatsNewCallback, Nameable, MoodItemType.TitleResProvider, Reminder.PendingIntentFactory {
    public final int kind;

    public MultiCallbackHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        LocalTime localTime = FastingNotificationManager.DEFAULT_FASTING_REMINDER_TIME;
        Intent intent = new Intent(context, FastingStartReceiver.class);
        // Request code 100000000 and flags 0 go to createBroadcastIntent; the same code with an
        // equal intent identifies the same PendingIntent each time.
        return PendingIntentFactory.createBroadcastIntent(context, 100000000, intent, 0);
    }

    @Override
    public int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        return 0;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_avoid_chocolate);
    }
}
