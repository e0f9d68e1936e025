package net.dordaren.view.activities.plus;

import app.analytics.ErrorReporter;

/**
 * Tracks the visits of the expired-subscription screen: each time the user leaves it, by back or
 * by moving away, the leave is logged as an analytics event.
 */
public final class SessionTracker {
    private SessionTracker() {
    }

    /**
     * Logs that the user left the expired-subscription screen without renewing.
     */
    public static void onLeave() {
        ErrorReporter.logEvent("plus_expired_screen_left");
    }
}
