package tracking;

import app.analytics.ErrorReporter;

/**
 * The name the special offer screen uses to send its analytics events; every event goes to
 * ErrorReporter.
 */
public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    /**
     * Logs an analytics event that has no parameters.
     */
    public static void sendEvent(String name) {
        ErrorReporter.logEvent(name);
    }
}
