package helpers;

import java.time.Month;

import app.util2.DateFormats;

/**
 * Month labels of the goal detail screens.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The month's full name in the app's language.
     */
    public static String getMonthName(Month month) {
        return DateFormats.formatMonthFull(month);
    }
}
