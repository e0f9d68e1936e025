/*
 * Formats and compares dates, times, periods and durations for display, building text from
 * locale-aware java.time formatters and app string resources. Most formatters sit in public static
 * fields that are built lazily on first use. They take the locale LocaleUtils.getLocale() returns
 * at that moment and are reused by every later call, so a later locale change does not reach a
 * formatter that is already built. Several formatters drop the year by passing a localized pattern
 * through stripYearFromPattern, and the range methods mix those yearless formatters with full
 * ones. Results usually go through TextFormatUtils.capitalizeFirst. The min helpers skip null
 * entries, and most of them log through ErrorLogger.log when nothing usable is found.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.listeners.TrackedBaseActivity;
import app.store.EatingPaceItem;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.dordaren.R;
import net.dordaren.data.entities.Week;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;

public final class DateFormats {
    /**
     * Each cached formatter stays null until the method that owns it first builds it. Setting one
     * back to null makes the next call rebuild it with the current locale.
     */
    public static DateTimeFormatter weekdayDateFormat;
    public static DateTimeFormatter weekdayLongDateFormat;
    public static DateTimeFormatter shortWeekdayDateFormat;
    public static DateTimeFormatter monthShortFormat;
    public static DateTimeFormatter monthShortYearFormat;
    public static DateTimeFormatter monthFullFormat;
    /**
     * Unlike its neighbours, this is a SimpleDateFormat, fed a java.util.Date from Calendar rather
     * than a java.time value.
     */
    public static SimpleDateFormat monthYearFormat;
    public static DateTimeFormatter time12hFormat;
    public static DateTimeFormatter time24hFormat;
    public static DateTimeFormatter weekdayFullFormat;
    public static DateTimeFormatter weekdayShortFormat;
    public static DateTimeFormatter mediumDateFormat;
    public static DateTimeFormatter longDateFormat;
    public static DateTimeFormatter mediumDatePatternFormat;
    public static DateTimeFormatter shortDatePatternFormat;
    public static DateTimeFormatter shortDateFormat;
    public static DateTimeFormatter mediumDateTimeFormat;

    /**
     * Today and yesterday get a localized word plus the MEDIUM date. Any other day, past or
     * future, gets the full weekday name, a comma and the MEDIUM date from weekdayDateFormat.
     */
    public static String formatDayWithWeekday(Context context, LocalDate ld) {
        // LocalDate.now() reads the system clock in the default zone, so the today and yesterday
        // tests follow the device's current date.
        LocalDate now = LocalDate.now();

        if (ld.equals(now)) {
            return context.getString(R.string.today) + ", " + formatMediumDate(ld);
        } else if (ld.equals(now.minusDays(1))) {
            return context.getString(R.string.yesterday) + ", " + formatMediumDate(ld);
        } else {
            if (weekdayDateFormat == null) {
                Locale locale = LocaleUtils.getLocale();
                DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
                // The appended localized MEDIUM date has no locale of its own; toFormatter(locale)
                // below supplies the locale used when the whole chain formats.
                dateTimeFormatterBuilder
                        .append(DateTimeFormatter.ofPattern("eeee", locale))
                        .appendLiteral(", ")
                        .append(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                weekdayDateFormat = dateTimeFormatterBuilder.toFormatter(locale);
            }
            return TextFormatUtils.capitalizeFirst(ld.format(weekdayDateFormat));
        }
    }

    public static String formatWeekday(LocalDate ld) {
        return TextFormatUtils.capitalizeFirst(ld.format(DateFormats.getWeekdayFormatter()));
    }

    /**
     * Gives an abbreviated weekday name capped at three characters, keeping a trailing period when
     * the locale's abbreviation had one. For example, a five-character "Tues." becomes "Tue.",
     * while "Mon" is returned unchanged.
     */
    public static String formatShortWeekday(DayOfWeek dayOfWeek) {
        if (shortWeekdayDateFormat == null) {
            shortWeekdayDateFormat = new DateTimeFormatterBuilder()
                    .append(DateTimeFormatter.ofPattern("eee", LocaleUtils.getLocale()))
                    .toFormatter(LocaleUtils.getLocale());
        }

        String weekday = TextFormatUtils.capitalizeFirst(shortWeekdayDateFormat.format(dayOfWeek));

        if (weekday.length() > 3) {
            String shortWeekday = weekday.substring(0, 3);
            if (weekday.charAt(weekday.length() - 1) == '.') {
                return shortWeekday + ".";
            } else {
                return shortWeekday;
            }
        } else {
            return weekday;
        }
    }

    /**
     * The checks use list size and contains, so duplicate entries count toward the size. For
     * example, seven entries with repeats still yield the every-day text.
     */
    public static String formatRepeatDays(Context context, ArrayList<DayOfWeek> repeatDays) {
        if (repeatDays.isEmpty()) {
            return null;
        } else if (repeatDays.size() == 7) {
            return context.getString(R.string.every_day);
        } else if (repeatDays.size() == 2
                && repeatDays.contains(DayOfWeek.SATURDAY)
                && repeatDays.contains(DayOfWeek.SUNDAY)) {
            return context.getString(R.string.weekends);
        } else if (repeatDays.size() == 5
                && !repeatDays.contains(DayOfWeek.SATURDAY)
                && !repeatDays.contains(DayOfWeek.SUNDAY)) {
            return context.getString(R.string.weekdays);
        } else {
            // For example, [MONDAY, WEDNESDAY, FRIDAY] falls through to here and yields the three
            // short names in list order, with ", " between them and none after the last.
            StringBuilder repeatDaysBuilder = new StringBuilder();
            for (int i = 0; i < repeatDays.size(); i++) {
                DayOfWeek dayOfWeek = repeatDays.get(i);
                repeatDaysBuilder.append(formatShortWeekday(dayOfWeek));

                if (i < repeatDays.size() - 1) {
                    repeatDaysBuilder.append(", ");
                }
            }

            return repeatDaysBuilder.toString();
        }
    }

    /**
     * Formats a month and year through Calendar and SimpleDateFormat. The pattern LLLL gives the
     * full stand-alone month name, followed by the four-digit year.
     */
    public static String formatMonthYear(YearMonth yearMonth) {
        Calendar c = Calendar.getInstance();
        // clear() resets the day and time fields to their defaults, so the Date lands at the start
        // of that month rather than at the current moment.
        c.clear();
        c.set(Calendar.YEAR, yearMonth.getYear());
        // Calendar months are zero-based, so YearMonth month 1 becomes 0.
        c.set(Calendar.MONTH, yearMonth.getMonthValue() - 1);

        if (monthYearFormat == null) {
            monthYearFormat = new SimpleDateFormat("LLLL yyyy", LocaleUtils.getLocale());
        }

        return TextFormatUtils.capitalizeFirst(monthYearFormat.format(c.getTime()));
    }

    /**
     * Null entries are skipped. An empty array calls ErrorLogger.log and returns LocalDate.MIN, and an
     * all-null array also returns MIN.
     */
    public static LocalDate maxDate(LocalDate... dates) {
        // Starting from LocalDate.MIN lets the first non-null date replace it, since every other
        // date is after MIN.
        LocalDate max = LocalDate.MIN;

        if (dates.length == 0) {
            com.google.gson.internal.ErrorLogger.log("Dates array is empty. Should not happen!");
            return max;
        }

        for (LocalDate date : dates) {
            if (date != null && max.isBefore(date)) {
                max = date;
            }
        }

        return max;
    }

    /**
     * Starts from the first entry even when it is null, then skips nulls. Returns null, after
     * calling ErrorLogger.log, when the array is empty or all null.
     */
    public static LocalDate minDate(LocalDate... dates) {
        LocalDate min = null;
        if (dates.length != 0) {
            min = dates[0];
            for (LocalDate date : dates) {
                if (date != null && (min == null || min.isAfter(date))) {
                    min = date;
                }
            }
        }

        if (min == null) {
            com.google.gson.internal.ErrorLogger.log("Dates array is empty. Should not happen!");
        }

        return min;
    }

    /**
     * Same rules as minDate: nulls are skipped, and null is returned after ErrorLogger.log when no entry is
     * usable.
     */
    public static LocalDateTime minDateTime(LocalDateTime... dates) {
        LocalDateTime min = null;
        if (dates.length != 0) {
            min = dates[0];
            for (LocalDateTime date : dates) {
                if (date != null && (min == null || min.isAfter(date))) {
                    min = date;
                }
            }
        }

        if (min == null) {
            com.google.gson.internal.ErrorLogger.log("Date times array is empty. Should not happen!");
        }

        return min;
    }

    /**
     * Uses the same scan as minDateTime, over YearMonth values: it starts at the first entry,
     * skips nulls and logs before returning null when no entry is usable.
     */
    public static YearMonth minYearMonth(YearMonth... yearMonths) {
        YearMonth min = null;
        if (yearMonths.length != 0) {
            min = yearMonths[0];
            for (YearMonth yearMonth : yearMonths) {
                if (yearMonth != null && (min == null || min.isAfter(yearMonth))) {
                    min = yearMonth;
                }
            }
        }

        if (min == null) {
            com.google.gson.internal.ErrorLogger.log("Year-months array is empty. Should not happen!");
        }

        return min;
    }

    /**
     * Uses the same scan for Week values, ordered by Week.isAfter. A null result is logged first.
     */
    public static Week minWeek(Week... weeks) {
        Week min = null;
        if (weeks.length != 0) {
            min = weeks[0];
            for (Week week : weeks) {
                if (week != null && (min == null || min.isAfter(week))) {
                    min = week;
                }
            }
        }

        if (min == null) {
            com.google.gson.internal.ErrorLogger.log("Week range array is empty or nulls. Should not happen!");
        }

        return min;
    }

    // Removes the year field and its adjacent separators from a date pattern, skipping quoted literals.
    public static String stripYearFromPattern(String pattern) {
        // Any exception in the scans below, including the one thrown for a missing year, is
        // caught. It is reported and the input pattern is returned unchanged.
        try {
            // Scans forward to the first y or Y outside quotes. On a quote, the inner loop moves
            // to the closing quote, and the increment after it steps past that quote.
            int padYear = 0;
            while (padYear < pattern.length() && pattern.charAt(padYear) != 'y' && pattern.charAt(padYear) != 'Y') {
                if (pattern.charAt(padYear) == '\'') {
                    do {
                        padYear++;
                    } while (padYear < pattern.length() && pattern.charAt(padYear) != '\'');
                }

                padYear++;
            }
            if (padYear >= pattern.length()) {
                throw new IllegalArgumentException("Did not find year in pattern");
            }

            // padEnd walks forward from the year to the next E, M or d field letter, jumping over
            // a quoted literal that follows. It ends on the first field after the year or at the
            // pattern's end.
            int padEnd = padYear;
            while (padEnd < pattern.length() && "EMd".indexOf(pattern.charAt(padEnd)) == -1) {
                if (padEnd + 1 < pattern.length() && pattern.charAt(padEnd + 1) == '\'') {
                    padEnd += 2;
                    while (padEnd < pattern.length() && pattern.charAt(padEnd) != '\'') {
                        padEnd++;
                    }
                    continue;
                }

                padEnd++;
            }

            // When a field follows the year, a comma before the year also stops the backward scan,
            // so that comma stays as a separator; when the year is last, its preceding comma is
            // removed too. For example, "EEE, y MMM d" removes " y " and becomes "EEE, MMM d".
            String padPattern = padEnd == pattern.length() ? "EMd" : "EMd" + ',';
            while (padYear >= 0 && padPattern.indexOf(pattern.charAt(padYear)) == -1) {
                if (padYear - 1 >= 0 && pattern.charAt(padYear - 1) == '\'') {
                    padYear -= 2;
                    while (padYear >= 0) {
                        if (pattern.charAt(padYear) == '\'') { break; }
                        padYear--;
                    }
                    continue;
                }

                padYear--;
            }
            // The backward scan stops on the character to keep, or at -1. Stepping one forward
            // makes padYear the first index to remove.
            padYear++;

            // In "MMM d, y", the year is at 7 and padEnd reaches 8; the scan back stops at d (4),
            // so ", y" becomes a space and trimming gives "MMM d". In "y-MM-dd" the span is "y-",
            // giving "MM-dd". replace swaps every occurrence of the span.
            return pattern.replace(pattern.substring(padYear, padEnd), " ").trim();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return pattern;
        }
    }

    /**
     * Reads the epoch milliseconds as wall-clock time in the device's default zone; toEpochMillis
     * below reverses it in that same zone.
     */
    public static LocalDateTime toLocalDateTime2(long epochMilli) {
        return Instant.ofEpochMilli(epochMilli).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public static long toEpochMillis(LocalDateTime localDateTime) {
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDateTime getAppInstallTime() {
        long installTime = AppPreferences.read(AppPreferences.appInstallTime);
        // -1 marks an unset preference. The current time is used instead, after calling ErrorLogger.log.
        if (-1 == installTime) {
            installTime = System.currentTimeMillis();
            com.google.gson.internal.ErrorLogger.log("App install time is not defined. Should not happen!");
        }
        return toLocalDateTime2(installTime);
    }

    /**
     * Splits milliseconds into whole hours and leftover minutes, dropping seconds and never
     * wrapping hours at 24. For example, 5,400,000 ms is 1 hour with 1,800,000 ms left, which is
     * 30 minutes; these print as "01" and "30" with their labels. %02d pads to at least two
     * digits, so 100 hours prints as "100".
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationHoursMinutes(Context context, long duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        duration -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);

        return String.format("%02d", hours)
                + context.getString(R.string.label_hour)
                + " "
                + String.format("%02d", minutes)
                + context.getString(R.string.label_minute);
    }

    /**
     * Returns the full localized MEDIUM date, year included.
     */
    public static DateTimeFormatter getMediumDateFormatter() {
        if (mediumDateFormat == null) {
            mediumDateFormat = DateTimeFormatter
                    .ofLocalizedDate(FormatStyle.MEDIUM)
                    .withLocale(LocaleUtils.getLocale());
        }
        return mediumDateFormat;
    }

    /**
     * Gets the locale's MEDIUM date pattern, strips the year with stripYearFromPattern, then
     * compiles the rest. If stripping fails, the returned pattern and this formatter still show
     * the year.
     */
    public static DateTimeFormatter getMediumDatePatternFormatter() {
        if (mediumDatePatternFormat == null) {
            Locale locale = LocaleUtils.getLocale();
            // A null time style requests a date-only pattern.
            String localizedDateTimePattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.MEDIUM,
                    null, IsoChronology.INSTANCE, locale);
            localizedDateTimePattern = stripYearFromPattern(localizedDateTimePattern);
            DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
            dateTimeFormatterBuilder
                    .append(DateTimeFormatter.ofPattern(localizedDateTimePattern));
            // ofPattern above has no locale, so toFormatter(locale) sets the locale used for month
            // and weekday text.
            mediumDatePatternFormat = dateTimeFormatterBuilder.toFormatter(locale);
        }
        return mediumDatePatternFormat;
    }

    public static DateTimeFormatter getShortDateFormatter() {
        if (shortDateFormat == null) {
            shortDateFormat = DateTimeFormatter
                    .ofLocalizedDate(FormatStyle.SHORT)
                    .withLocale(LocaleUtils.getLocale());
        }
        return shortDateFormat;
    }

    /**
     * Built the same way as getMediumDatePatternFormatter, but from the SHORT pattern, and cached
     * separately.
     */
    public static DateTimeFormatter getShortDatePatternFormatter() {
        if (shortDatePatternFormat == null) {
            Locale locale = LocaleUtils.getLocale();
            String localizedDateTimePattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT,
                    null, IsoChronology.INSTANCE, locale);
            localizedDateTimePattern = stripYearFromPattern(localizedDateTimePattern);
            DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
            dateTimeFormatterBuilder
                    .append(DateTimeFormatter.ofPattern(localizedDateTimePattern));
            shortDatePatternFormat = dateTimeFormatterBuilder.toFormatter(locale);
        }
        return shortDatePatternFormat;
    }

    /**
     * Gives the full weekday name only; formatWeekday uses it.
     */
    public static DateTimeFormatter getWeekdayFormatter() {
        if (weekdayLongDateFormat == null) {
            weekdayLongDateFormat = new DateTimeFormatterBuilder()
                    .append(DateTimeFormatter.ofPattern("eeee", LocaleUtils.getLocale()))
                    .toFormatter(LocaleUtils.getLocale());
        }
        return weekdayLongDateFormat;
    }

    public static String formatMediumDate(LocalDate ld) {
        return TextFormatUtils.capitalizeFirst(ld.format(getMediumDateFormatter()));
    }

    /**
     * Uses the yearless format wherever a year would repeat. A single date shows no year, a
     * same-year range shows the year only on the end date, and a range crossing years shows it on
     * both. The parts are joined by an en dash with no spaces and are not capitalized.
     */
    public static String formatDateRange(LocalDate startDate, LocalDate endDate) {
        if (startDate.equals(endDate)) {
            return startDate.format(getMediumDatePatternFormatter());
        } else if (startDate.getYear() == endDate.getYear()) {
            return startDate.format(getMediumDatePatternFormatter()) + "\u2013" + endDate.format(getMediumDateFormatter());
        } else {
            return startDate.format(getMediumDateFormatter()) + "\u2013" + endDate.format(getMediumDateFormatter());
        }
    }

    /**
     * A single localized formatter gives the MEDIUM date and MEDIUM time, so the time follows the
     * locale's style rather than the device 24-hour setting that formatTime reads.
     */
    public static String formatDateTime(LocalDateTime dateTime) {
        if (mediumDateTimeFormat == null) {
            mediumDateTimeFormat = DateTimeFormatter
                    .ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM)
                    .withLocale(LocaleUtils.getLocale());
        }
        return TextFormatUtils.capitalizeFirst(dateTime.format(mediumDateTimeFormat));
    }

    /**
     * Gives the yearless MEDIUM date, a comma, then formatTime's text, so the clock style follows
     * the device 24-hour setting; only the first letter of the whole string is capitalized.
     */
    public static String formatDateTimeWithTime(Context context, LocalDateTime dateTime) {
        StringBuilder repeatDaysBuilder = new StringBuilder();
        repeatDaysBuilder
                .append(dateTime.toLocalDate().format(DateFormats.getMediumDatePatternFormatter()))
                .append(", ")
                .append(formatTime(context, dateTime.toLocalTime()));

        return TextFormatUtils.capitalizeFirst(repeatDaysBuilder.toString());
    }

    /**
     * Builds the date-and-time text of formatDateTimeWithTime for each end and joins the two with
     * " - ". Neither side shows a year, even when the years differ.
     */
    public static String formatDateTimeRange(Context context, LocalDateTime startDate, LocalDateTime endDate) {
        StringBuilder repeatDaysBuilder1 = new StringBuilder();
        repeatDaysBuilder1
                .append(startDate.toLocalDate().format(DateFormats.getMediumDatePatternFormatter()))
                .append(", ")
                .append(formatTime(context, startDate.toLocalTime()));

        StringBuilder repeatDaysBuilder2 = new StringBuilder();
        repeatDaysBuilder2
                .append(endDate.toLocalDate().format(DateFormats.getMediumDatePatternFormatter()))
                .append(", ")
                .append(formatTime(context, endDate.toLocalTime()));

        return TextFormatUtils.capitalizeFirst(repeatDaysBuilder1.toString())
                + " - "
                + TextFormatUtils.capitalizeFirst(repeatDaysBuilder2.toString());
    }

    /**
     * Formats the Month value directly from its MONTH_OF_YEAR text in the full style.
     */
    public static String formatMonthFull(Month month) {
        if (monthFullFormat == null) {
            monthFullFormat = new DateTimeFormatterBuilder()
                    .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
                    .toFormatter(LocaleUtils.getLocale());
        }

        return TextFormatUtils.capitalizeFirst(monthFullFormat.format(month));
    }

    /**
     * Uses the same approach as formatMonthFull, with the locale's short month text.
     */
    public static String formatMonthShort(Month month) {
        if (monthShortFormat == null) {
            monthShortFormat = new DateTimeFormatterBuilder()
                    .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
                    .toFormatter(LocaleUtils.getLocale());
        }

        return TextFormatUtils.capitalizeFirst(monthShortFormat.format(month));
    }

    /**
     * Gives the short month name, a space and the last two digits of the year from the yy pattern.
     */
    public static String formatMonthShortYear(YearMonth yearMonth) {
        if (monthShortYearFormat == null) {
            monthShortYearFormat = new DateTimeFormatterBuilder()
                    .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
                    .appendLiteral(" ")
                    .appendPattern("yy")
                    .toFormatter(LocaleUtils.getLocale());
        }

        return TextFormatUtils.capitalizeFirst(monthShortYearFormat.format(yearMonth));
    }

    /**
     * Returns matchTime today when it is strictly later than currentTime, otherwise tomorrow, so
     * equal times go to tomorrow: current 08:00 and match 08:00 gives tomorrow at 08:00. The date
     * always comes from LocalDate.now(), so currentTime is taken as a time on today's date.
     */
    public static LocalDateTime nextOccurrence(LocalTime currentTime, LocalTime matchTime) {
        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);

        if (matchTime.isAfter(currentTime)) {
            return LocalDateTime.of(today, matchTime);
        } else {
            return LocalDateTime.of(tomorrow, matchTime);
        }
    }

    /**
     * Unlike minDate, an empty or all-null array returns null without calling ErrorLogger.log. A leading
     * null is replaced by the first non-null date.
     */
    public static LocalDate earliestDate(LocalDate... dates) {
        LocalDate minDate = null;

        for (LocalDate date : dates) {
            if (minDate == null || (date != null && minDate.isAfter(date))) {
                minDate = date;
            }
        }

        return minDate;
    }

    /**
     * Builds a comma-separated list from plural resources, skipping any part that is zero or
     * negative. Days split into weeks and a remainder, so 10 days gives 1 week and 3 days. Years
     * and months are used as the Period holds them, so a Period with 14 months prints 14 months.
     */
    public static String formatPeriod(WeightGoalAccomplishedActivity context, Period period) {
        Resources resources = context.getResources();

        int years = period.getYears();
        int months = period.getMonths();
        int weeks = period.getDays() / 7;
        int days = period.getDays() - weeks * 7;

        String text = "";
        if (years > 0) {
            text += resources.getQuantityString(R.plurals.years, years, years);
        }

        if (months > 0) {
            if (!TextUtils.isEmpty(text)) {
                text = text + ", ";
            }

            // Each part goes through EatingPaceItem.builderOf with the text so far, after the
            // separator added just above.
            text = EatingPaceItem.builderOf(text).append(resources.getQuantityString(R.plurals.months, months, months)).toString();
        }

        if (weeks > 0) {
            if (!TextUtils.isEmpty(text)) {
                text = text + ", ";
            }

            text = EatingPaceItem.builderOf(text).append(resources.getQuantityString(R.plurals.weeks, weeks, weeks)).toString();
        }

        if (days > 0) {
            if (!TextUtils.isEmpty(text)) {
                text = text + ", ";
            }

            text = EatingPaceItem.builderOf(text).append(resources.getQuantityString(R.plurals.days, days, days)).toString();
        }

        // When no part was added, the zero form of the days plural is used, so the result is not
        // empty.
        if (TextUtils.isEmpty(text)) {
            text = EatingPaceItem.builderOf(text).append(resources.getQuantityString(R.plurals.days, 0, 0)).toString();
        }

        return text;
    }

    /**
     * Follows the same year rules as formatDateRange, using the SHORT formatters.
     */
    public static String formatShortDateRange(LocalDate startDate, LocalDate endDate) {
        if (startDate.equals(endDate)) {
            return startDate.format(getShortDatePatternFormatter());
        } else if (startDate.getYear() == endDate.getYear()) {
            return startDate.format(getShortDatePatternFormatter()) + "\u2013" + endDate.format(getShortDateFormatter());
        } else {
            return startDate.format(getShortDateFormatter()) + "\u2013" + endDate.format(getShortDateFormatter());
        }
    }

    /**
     * Gives the yearless SHORT date without capitalizing it.
     */
    public static String formatShortDate(LocalDate ld) {
        return ld.format(getShortDatePatternFormatter());
    }

    /**
     * Gives the abbreviated weekday, a comma, then the yearless MEDIUM date. The year is stripped
     * as in getMediumDatePatternFormatter, but the result is cached separately in
     * weekdayShortFormat.
     */
    public static String formatWeekdayShortDate(LocalDate ld) {
        if (weekdayShortFormat == null) {
            Locale locale = LocaleUtils.getLocale();
            String localizedDateTimePattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.MEDIUM,
                    null, IsoChronology.INSTANCE, locale);
            localizedDateTimePattern = stripYearFromPattern(localizedDateTimePattern);
            DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
            dateTimeFormatterBuilder
                    .append(DateTimeFormatter.ofPattern("eee", locale))
                    .appendLiteral(", ")
                    .append(DateTimeFormatter.ofPattern(localizedDateTimePattern));
            weekdayShortFormat = dateTimeFormatterBuilder.toFormatter(locale);
        }
        return TextFormatUtils.capitalizeFirst(ld.format(weekdayShortFormat));
    }

    /**
     * Each step subtracts what it took before the next unit is read. For example, 90,061,000 ms is
     * 1 day (86,400,000) with 3,661,000 left, which is 1 hour, 1 minute and 1 second; this prints
     * as "1", "01", "01", "01" with labels. Days are not padded.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationDays(TrackedBaseActivity context, long duration) {
        long days = TimeUnit.MILLISECONDS.toDays(duration);
        duration -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        duration -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

        StringBuilder sb = new StringBuilder();
        sb
                .append(String.format("%d", days))
                .append(context.getString(R.string.label_day))
                .append(" ")
                .append(String.format("%02d", hours))
                .append(context.getString(R.string.label_hour))
                .append(" ")
                .append(String.format("%02d", minutes))
                .append(context.getString(R.string.label_minute))
                .append(" ")
                .append(String.format("%02d", seconds))
                .append(context.getString(R.string.label_second));

        return sb.toString();
    }

    /**
     * Hours never wrap into days. With appendLabels false, 3,725,000 ms is 1 hour, 2 minutes
     * (120,000) and 5 seconds, printed as "01:02:05"; with it true, the same numbers get hour,
     * minute and second labels.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationHms(Context context, long duration, boolean appendLabels) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        duration -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

        if(appendLabels) {
            return String.format("%02d", hours) + context.getString(R.string.label_hour) + " "
                    + String.format("%02d", minutes) + context.getString(R.string.label_minute) + " "
                    + String.format("%02d", seconds) + context.getString(R.string.label_second);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Reads back a time that formatTime wrote, in the 24-hour or else the 12-hour pattern.
     */
    public static LocalTime parseTime(String text) {
        try {
            return LocalTime.parse(text, DateTimeFormatter.ofPattern("HH:mm"));
        } catch (java.time.format.DateTimeParseException e) {
            // Text matching neither pattern throws the DateTimeParseException from this second
            // attempt.
            return LocalTime.parse(text, DateTimeFormatter.ofPattern("h:mm a"));
        }
    }

    /**
     * Reads the device's 24-hour setting on every call, so both cached formatters can end up
     * built. Neither has an explicit locale, so ofPattern uses the default locale at creation,
     * which fixes the AM/PM text.
     */
    public static String formatTime(Context context, LocalTime time) {
        DateTimeFormatter timeFormatter;
        if (DateFormat.is24HourFormat(context)) {
            if (time24hFormat == null) {
                time24hFormat = DateTimeFormatter.ofPattern("HH:mm");
            }
            timeFormatter = time24hFormat;
        } else {
            if (time12hFormat == null) {
                time12hFormat = DateTimeFormatter.ofPattern("h:mm a");
            }
            timeFormatter = time12hFormat;
        }
        return time.format(timeFormatter);
    }

    /**
     * Today and yesterday are handed to ResourceAppender.append, then get the long date. Other days get the full
     * weekday name and the long date.
     */
    public static String formatDayLong(Context context, LocalDate ld) {
        LocalDate localDate = LocalDate.now();

        if (localDate.equals(ld)) {
            StringBuilder sb = new StringBuilder();
            com.google.gson.internal.ResourceAppender.append(context, R.string.today, sb, ", ");

            // The today and yesterday branches share longDateFormat, and whichever runs first
            // builds it.
            if (longDateFormat == null) {
                longDateFormat = DateTimeFormatter
                        .ofLocalizedDate(FormatStyle.LONG)
                        .withLocale(LocaleUtils.getLocale());
            }
            sb.append(TextFormatUtils.capitalizeFirst(ld.format(longDateFormat)));
            return sb.toString();
        } else if (LocalDate.now().minusDays(1).equals(ld)) {
            StringBuilder sb = new StringBuilder();
            com.google.gson.internal.ResourceAppender.append(context, R.string.yesterday, sb, ", ");

            if (longDateFormat == null) {
                longDateFormat = DateTimeFormatter
                        .ofLocalizedDate(FormatStyle.LONG)
                        .withLocale(LocaleUtils.getLocale());
            }
            sb.append(TextFormatUtils.capitalizeFirst(ld.format(longDateFormat)));
            return sb.toString();
        }

        // Any other date, past or future, gets the full weekday name and the LONG date;
        // toFormatter applies the app locale to both.
        if (weekdayFullFormat == null) {
            Locale locale = LocaleUtils.getLocale();
            DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
            dateTimeFormatterBuilder
                    .append(DateTimeFormatter.ofPattern("eeee", locale))
                    .appendLiteral(", ")
                    .append(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG));
            weekdayFullFormat = dateTimeFormatterBuilder.toFormatter(locale);
        }
        return TextFormatUtils.capitalizeFirst(ld.format(weekdayFullFormat));
    }

    /**
     * Uses words for today, yesterday and tomorrow. Any other date falls back to the yearless
     * SHORT date, which hides the year even for dates in other years.
     */
    public static String formatRelativeDay(Context context, LocalDate ld) {
        LocalDate now = LocalDate.now();

        if (now.equals(ld)) {
            return context.getString(R.string.today);
        } else if (now.minusDays(1).equals(ld)) {
            return context.getString(R.string.yesterday);
        } else if (now.plusDays(1).equals(ld)) {
            return context.getString(R.string.tomorrow);
        } else {
            return ld.format(getShortDatePatternFormatter());
        }
    }
}
