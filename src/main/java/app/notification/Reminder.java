/*
 * Holds one reminder: its time, title, enabled flag, and a factory that builds the PendingIntent
 * only when given a Context.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;

import java.time.LocalDateTime;

public final class Reminder {
    public final LocalDateTime time;
    public final String title;
    public final PendingIntentFactory intentFactory;
    public final boolean enabled;

    public Reminder(LocalDateTime localDateTime, String str, PendingIntentFactory pendingIntentFactory, boolean z) {
        this.time = localDateTime;
        this.intentFactory = pendingIntentFactory;
        this.title = str;
        this.enabled = z;
    }

    /**
     * Called with a Context at the moment the PendingIntent is needed, since building one requires
     * a Context.
     */
    public interface PendingIntentFactory {
        PendingIntent createPendingIntent(Context context);
    }
}
