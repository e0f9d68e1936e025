package utils;

import android.os.Bundle;

import app.analytics.ErrorReporter;

/**
 * The name the onboarding and migration screens use for analytics and error reporting. It holds
 * nothing itself: every call goes to ErrorReporter.
 */
public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    /**
     * Logs an analytics event that has no parameters.
     */
    public static void logEvent(String name) {
        ErrorReporter.logEvent(name);
    }

    /**
     * Logs an analytics event with the given parameters.
     */
    public static void logEventWithParams(String name, Bundle params) {
        ErrorReporter.logEvent(params, name);
    }

    /**
     * Sends a non-fatal report of the throwable.
     */
    public static void logException(Throwable throwable) {
        ErrorReporter.report(throwable);
    }
}
