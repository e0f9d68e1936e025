/*
 * Builds the flat item list for one calendar month: a header, one label per weekday, blank cells
 * before the first day, one entry per day, and blank cells to complete the last week. Days missing
 * from the map get default entries, and the day equal to the given date gets a copy with hasNote
 * set.
 */
package app.listeners;

import android.content.Context;

import app.analytics.ErrorReporter;
import app.ui3.CalendarAdapter;
import app.util2.ThemeColors;
import calendar.entries.DayEntry2;
import camera.control.ClearOptionsCallback;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CalendarDaysBuilder {

    /**
     * monthEntries is read by LocalDate key and weekStartDays gives the column order. Returns a
     * raw list mixing header, weekday, empty and day items.
     */
    public static ArrayList buildCalendarDays(
        Context context,
        YearMonth calendarMonth,
        Map monthEntries,
        List weekStartDays,
        LocalDate fuckingDate,
        Boolean flagA,
        Boolean flagB,
        ClearOptionsCallback callback
    ) {
        var list = new ArrayList();

        // Navigation shows only when both flags are non-null, and each arrow is enabled only for
        // Boolean.TRUE.
        boolean showNavigation =

            flagA != null
                && flagB != null;

        boolean canGoPrevious = Boolean.TRUE
            .equals(flagA);

        boolean canGoNext = Boolean.TRUE
            .equals(flagB);

        int accentColor = context.getColor(
            ThemeColors.current().accentColorRes
        );

        var yearMonth = new CalendarAdapter.YearMonthItem();

        yearMonth.month = calendarMonth;
        yearMonth.showNavigation = showNavigation;
        yearMonth.canGoPrevious = canGoPrevious;
        yearMonth.canGoNext = canGoNext;
        yearMonth.accentColor = accentColor;

        list.add(yearMonth);

        for (var dayOfWeek : (List<DayOfWeek>) weekStartDays) {
            var weekday = new CalendarAdapter.WeekdayItem();

            weekday.dayOfWeek = dayOfWeek;
            weekday.month = calendarMonth;

            list.add(weekday);
        }

        var monthFirstDayOfWeek = calendarMonth.atDay(1).getDayOfWeek();
        int i;

        // Adds one blank per column before the month's first weekday; with a Monday-first order
        // and a month starting Wednesday that is two blanks. If that weekday is absent, one blank
        // is added per element.
        for (i = 0; i < weekStartDays.size(); i++) {
            if (((DayOfWeek) weekStartDays.get(i)).equals(monthFirstDayOfWeek)) {
                break;
            }

            list.add(new CalendarAdapter.EmptyItem());
        }

        for (i = 1; i <= calendarMonth.lengthOfMonth(); i++) {
            var day = calendarMonth.atDay(i);

            var entry = (DayEntry2) monthEntries.get(day);

            if (entry == null) {
                // A missing day is locked when it falls before the LocalDate held in
                // callback.target; with no callback no default day is locked.
                boolean locked = callback != null
                    && day.isBefore(LocalDate.class.cast(callback.target));

                var date = day;

                if (date == null) {
                    ErrorReporter.report(new RuntimeException("Day number is missing!"));

                    date = LocalDate.now();
                }
                entry = new DayEntry2();

                entry.date = date;
                entry.rating = 0;
                entry.hasPhotos = false;
                entry.hasNote = false;
                entry.durationMinutes = -1;
                entry.steps = 0;
                entry.isSynced = false;
                entry.isLocked = locked;
            }

            // The matching day is rebuilt as a new object with hasNote set, so the entry held in
            // monthEntries is not changed; a null date there is reported and replaced by today.
            if (fuckingDate.equals(day)) {
                var date = entry.date;

                int rating = entry.rating;
                boolean hasPhotos = entry.hasPhotos;
                int durationMinutes = entry.durationMinutes;
                int steps = entry.steps;
                boolean synced = entry.isSynced;
                boolean locked = entry.isLocked;

                if (date == null) {
                    ErrorReporter.report(new RuntimeException("Day number is missing!"));

                    date = LocalDate.now();
                }

                entry = new DayEntry2();

                entry.date = date;
                entry.rating = rating;
                entry.hasPhotos = hasPhotos;
                entry.hasNote = true;
                entry.durationMinutes = durationMinutes;
                entry.steps = steps;
                entry.isSynced = synced;
                entry.isLocked = locked;
            }

            list.add(entry);
        }

        // Pads until size % 7 == 1, so after the single header the cells fill whole weeks: 1
        // header + 7 labels + 2 blanks + 30 days = 40, padded with 3 blanks to 43, six rows of
        // seven.
        while (list.size() % 7 != 1)
            list.add(new CalendarAdapter.EmptyItem());

        return list;
    }
}
