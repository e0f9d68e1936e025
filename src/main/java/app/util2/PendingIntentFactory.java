/*
 * Builds PendingIntents whose flags depend on the platform level, choosing one flag set on SDK 31
 * and above and another below it.
 */
package app.util2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentFactory {
    public static int getPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728;
    }

    public static PendingIntent createActivityIntent(Context context, int requestCode, Intent intent) {
        // Repeats getPendingIntentFlags inline with the same values.
        int flags = Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728;
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static PendingIntent createBroadcastIntent(Context context, int requestCode, Intent intent, int pendingIntentFlags) {
        if (Build.VERSION.SDK_INT >= 31) {
            // On SDK 31 and above, one extra bit is ORed into the caller's flags; below that they
            // pass through unchanged.
            pendingIntentFlags |= 67108864;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, pendingIntentFlags);
    }
}
