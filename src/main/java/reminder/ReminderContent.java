package reminder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.notification.Reminder;
import app.util2.PendingIntentFactory;
import net.dordaren.receivers.WaterReminderReceiver;

/**
 * What the water reminder's alarm fires: a broadcast to WaterReminderReceiver. The request code
 * 300000 keeps it apart from the other reminders' alarms (weight 400000, monthly report 700000).
 */
public final class ReminderContent implements Reminder.PendingIntentFactory {

    /** Appends the number and then the text to the builder, e.g. 42 and "Node" give "42Node". */
    public static String concat(int number, String text, StringBuilder builder) {
        return builder.append(number).append(text).toString();
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        return PendingIntentFactory.createBroadcastIntent(context, 300000,
                new Intent(context, WaterReminderReceiver.class), 0);
    }
}
