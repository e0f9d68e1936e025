package analytics;

import app.analytics.ErrorReporter;

/**
 * Static analytics calls under the names the scale, meal-time, goal and entry screens use. Each
 * one hands on to ErrorReporter, which sends events to Firebase Analytics and non-fatal reports
 * to Crashlytics.
 */
public final class Analytics {
    private Analytics() {
    }

    /**
     * Logs an analytics event that has no parameters.
     */
    public static void logEvent(String name) {
        ErrorReporter.logEvent(name);
    }

    /**
     * Sends a non-fatal report of the throwable.
     */
    public static void logException(Throwable throwable) {
        ErrorReporter.report(throwable);
    }

    /**
     * Sends a non-fatal report of the throwable; the same report as logException.
     */
    public static void logError(Throwable throwable) {
        ErrorReporter.report(throwable);
    }

    /**
     * Sends a non-fatal report of the throwable; the same report as logException.
     */
    public static void reportException(Throwable throwable) {
        ErrorReporter.report(throwable);
    }
}
