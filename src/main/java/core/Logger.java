package core;

import com.google.gson.internal.ErrorLogger;

/**
 * Crash-log lines under the name the scale editor and the meal-time receiver use; each line goes
 * to ErrorLogger, which adds it to the crash log sent with the next report.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * Adds a line to the crash log.
     */
    public static void log(String message) {
        ErrorLogger.log(message);
    }
}
