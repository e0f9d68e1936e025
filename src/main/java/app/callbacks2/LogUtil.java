package app.callbacks2;

import android.util.Log;

public final class LogUtil {
    /**
     * Levels use the android.util.Log constants, where 3 is DEBUG and 6 is ERROR.
     */
    public static int minLogLevel = 3;

    // Only evaluates the log level; no message is written.
    public static void logError(String msg) {
        isLoggable(6, msg);
    }

    // Only evaluates the log level; no message is written.
    public static void logErrorMessage(String msg) {
        isLoggable(6, msg);
    }

    public static boolean isLoggable(int level, String tag) {
        // Returns true when minLogLevel is at or below level, otherwise defers to Log.isLoggable
        // for the tag.
        return minLogLevel <= level || Log.isLoggable(tag, level);
    }
}
