/*
 * Provides small fixed answers behind five interfaces: a keyboard callback that ignores changes, a
 * gram unit, a new TagGroupDetailLoader for each get, a broadcast PendingIntent for the weekly
 * report receiver, and a name from a string resource. No method reads or writes fields, so one
 * instance can serve all five roles.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anonymization.Supplier;
import app.callback.Nameable;
import app.model2.KeyboardHelper;
import app.model2.Unit;
import app.notification.Reminder;
import app.stats.TagGroupDetailLoader;
import app.store.AiMealType;
import app.util2.PendingIntentFactory;
import net.dordaren.R;
import net.dordaren.receivers.WeeklyReportReceiver;

public final class WeeklyReportConfig implements
        KeyboardHelper.KeyboardListener,
        AiMealType.UnitProvider,
        Nameable,
        Supplier,
        Reminder.PendingIntentFactory {

    @Override
    public void onVisibilityChanged(boolean keyboardVisible) {
        // Keyboard visibility changes need no handling here
    }

    @Override
    public Unit getUnit() {
        return Unit.GRAM;
    }

    @Override
    public Object get() {
        // Each call returns a new loader instead of a shared one.
        return new TagGroupDetailLoader();
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        // Each call builds a new explicit Intent for WeeklyReportReceiver, and
        // PendingIntentFactory wraps it as a broadcast with the arguments 600000 and 0.
        return PendingIntentFactory.createBroadcastIntent(
                context,
                600000,
                new Intent(context, WeeklyReportReceiver.class),
                0
        );
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_limit_fast_food);
    }
}
