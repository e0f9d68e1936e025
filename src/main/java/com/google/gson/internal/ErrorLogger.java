package com.google.gson.internal;

import app.analytics.ErrorReporter;

/**
 * The app's logger for states that should not occur ("Should not happen!", "Suspicious!"), and a
 * small string helper that callers chain appends onto.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /**
     * Reports the message as a non-fatal error, so the unexpected state shows up in the crash
     * reports while the app goes on.
     */
    public static void log(String message) {
        ErrorReporter.report(new RuntimeException(message));
    }

    /**
     * A builder that already holds first followed by second, for example a title and a separator
     * that the caller then appends to.
     */
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
