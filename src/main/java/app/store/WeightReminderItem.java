/*
 * Combines a drinks overview supplier, a broadcast pending intent aimed at the weight reminder
 * receiver, a drinks-goals name and a filter for floats that are not near zero.
 */
package app.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Predicate;
import app.callback.Nameable;
import anonymization.Supplier;
import app.notification.Reminder;
import app.text.StringFormatter;
import app.stats.DrinksOverviewLoader;
import app.util2.PendingIntentFactory;

import net.dordaren.R;
import net.dordaren.receivers.WeightReminderReceiver;

public final class WeightReminderItem implements Nameable, Predicate, Supplier, Reminder.PendingIntentFactory {
    /**
     * A null first throws when the builder is created; a null second is appended as the text
     * "null".
     */
    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    @Override
    public Object get() {
        return new DrinksOverviewLoader();
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        // Request code 400000 and a flag value of 0 are passed to the factory unchanged, with an
        // explicit intent for the receiver class.
        return PendingIntentFactory.createBroadcastIntent(context,
                400000,
                new Intent(context, WeightReminderReceiver.class),
                0);
    }

    @Override
    public String getName(Context context) {
        StringBuilder builder = new StringBuilder();
        // Formats the drinks label with the colon string into the builder, passing a space as the
        // last argument, before the goals text is appended.
        StringFormatter.appendFormatted(
                context,
                R.string.string_with_colon,
                new Object[]{ context.getString(R.string.object_drinks) },
                builder,
                " ");
        return builder.append(context.getString(R.string.goals)).toString();
    }

    @Override
    public boolean test(Object value) {
        // Non-Float input throws ClassCastException and null throws on unboxing; values within
        // 0.01 of zero on either side count as zero, e.g. -0.005 gives false and 0.02 gives true,
        // and NaN gives false.
        return Math.abs(((Float) value).floatValue()) > 0.01F;
    }
}
