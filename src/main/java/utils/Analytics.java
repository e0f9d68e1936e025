package utils;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.listeners.TrackedBaseActivity;

/**
 * Analytics of the offer screens.
 */
public final class Analytics {
    private Analytics() {
    }

    /**
     * Logs that the screen was filled and shown, with its name.
     */
    public static void logScreen(TrackedBaseActivity activity) {
        Bundle params = new Bundle();
        params.putString("name", activity.getScreenName());
        ErrorReporter.logEvent(params, "screen_shown");
    }
}
