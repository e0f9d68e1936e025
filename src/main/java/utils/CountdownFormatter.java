package utils;

import android.content.Context;

import app.listeners.TrackedBaseActivity;
import app.util2.DateFormats;

/**
 * The texts of an offer's countdown: hours, minutes and seconds in its last day, days before.
 */
public final class CountdownFormatter {
    private CountdownFormatter() {
    }

    /**
     * The remaining time as hours, minutes and seconds, with unit labels when asked.
     */
    public static String formatCompact(Context context, long remainingMillis, boolean withLabels) {
        return DateFormats.formatDurationHms(context, remainingMillis, withLabels);
    }

    /**
     * The remaining time in days.
     */
    public static String formatLong(TrackedBaseActivity activity, long remainingMillis) {
        return DateFormats.formatDurationDays(activity, remainingMillis);
    }
}
