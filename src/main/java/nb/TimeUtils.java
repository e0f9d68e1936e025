package nb;

import java.time.Month;

import app.util2.DateFormats;

/**
 * Month labels of the water goal detail screen.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The month's full name in the app's language.
     */
    public static String formatMonth(Month month) {
        return DateFormats.formatMonthFull(month);
    }
}
