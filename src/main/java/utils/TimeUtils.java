package utils;

import android.content.Context;

import java.time.LocalDate;

import app.util2.DateFormats;

/**
 * Dates as the screens' titles show them.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The date with its weekday when withWeekday is set, else as a medium date. */
    public static String formatDate(Context context, LocalDate date, boolean withWeekday) {
        return withWeekday ? DateFormats.formatDayWithWeekday(context, date) : DateFormats.formatMediumDate(date);
    }
}
