/*
 * Defines the twelve yearly holiday sales and works out, from a millisecond timestamp, where each
 * one stands in its yearly cycle. computeStartTime places the window in the current year, or in
 * the next year once this year's window has ended. recordStart, resetIfNeeded and isDisplayable
 * all build on computeStartTime. The real start goes to startTimePref and the seen flag to
 * shownPref, both through AppPreferences. The Offer default methods later read that stored start
 * back to judge running state, remaining time and hide time.
 */
package app.offer;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.Year;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.display.OfferDisplay;

/**
 * Definition of every holiday promotion shipped in the app.
 *
 * <p>Each entry corresponds to a yearly window starting at 10:00 on {@code startMonth}/{@code startDay}
 * and lasting {@code durationMillis}. Per-entry preferences persist the real activation timestamp
 * and a "seen" flag.</p>
 */
public enum HolidayOffer implements Offer {

    /**
     * Codes run from 101 to 112 in calendar order of start date. With eightDayOffset this window
     * runs from 8 February 10:00 to 16 February 00:00, local time.
     */
    VALENTINE_OFFER(
            101,
            "valentine",
            8,
            Month.FEBRUARY,
            HolidayOfferTimings.eightDayOffset,
            new ValentineHolidayOffer(),
            AppPreferences.specialOfferValentinesDateStarted,
            AppPreferences.specialOfferValentinesScreenSeen
    ),
    SAINT_PATRICK_OFFER(
            102,
            "st_patrick",
            11,
            Month.MARCH,
            HolidayOfferTimings.eightDayOffset,
            new StPatrickHolidayOffer(),
            AppPreferences.specialOfferSaintPatrickDateStarted,
            AppPreferences.specialOfferSaintPatrickScreenSeen
    ),
    SPRING_OFFER(
            103,
            "spring",
            30,
            Month.MARCH,
            HolidayOfferTimings.eightDayOffset,
            new SpringHolidayOffer(),
            AppPreferences.specialOfferSpringDateStarted,
            AppPreferences.specialOfferSpringScreenSeen
    ),
    WORLD_ENVIRONMENT_DAY_OFFER(
            104,
            "world_env",
            1,
            Month.MAY,
            HolidayOfferTimings.eightDayOffset,
            new WorldEnvironmentHolidayOffer(),
            AppPreferences.specialOfferMothersDayDateStarted,
            AppPreferences.specialOfferMothersDayScreenSeen
    ),
    MENTAL_HEALTH_AWARENESS_DAY_OFFER(
            105,
            "mental_health",
            1,
            Month.JUNE,
            HolidayOfferTimings.eightDayOffset,
            new MentalHealthHolidayOffer(),
            AppPreferences.specialOfferFathersDayDateStarted,
            AppPreferences.specialOfferFathersDayScreenSeen
    ),
    SUMMER_OFFER(
            106,
            "summer",
            1,
            Month.JULY,
            HolidayOfferTimings.eightDayOffset,
            new SummerHolidayOffer(),
            AppPreferences.specialOfferSummerDateStarted,
            AppPreferences.specialOfferSummerScreenSeen
    ),
    MIDSUMMER_OFFER(
            107,
            "midsummer",
            1,
            Month.AUGUST,
            HolidayOfferTimings.eightDayOffset,
            new MidsummerHolidayOffer(),
            AppPreferences.specialOfferMidsummerDateStarted,
            AppPreferences.specialOfferMidsummerScreenSeen
    ),
    /**
     * The only seven-day entry, running from 26 August 10:00 to 2 September 00:00.
     */
    BACK_TO_SCHOOL_OFFER(
            108,
            "school",
            26,
            Month.AUGUST,
            HolidayOfferTimings.sevenDayOffset,
            new SchoolHolidayOffer(),
            AppPreferences.specialOfferBackToSchoolDateStarted,
            AppPreferences.specialOfferBackToSchoolScreenSeen
    ),
    AUTUMN_OFFER(
            109,
            "autumn",
            23,
            Month.SEPTEMBER,
            HolidayOfferTimings.eightDayOffset,
            new AutumnHolidayOffer(),
            AppPreferences.specialOfferAutumnDateStarted,
            AppPreferences.specialOfferAutumnScreenSeen
    ),
    HALLOWEEN_OFFER(
            110,
            "halloween",
            25,
            Month.OCTOBER,
            HolidayOfferTimings.eightDayOffset,
            new HalloweenHolidayOffer(),
            AppPreferences.specialOfferHalloweenDateStarted,
            AppPreferences.specialOfferHalloweenScreenSeen
    ),
    /**
     * Eleven-day window, from 22 November 10:00 to 3 December 00:00.
     */
    BLACK_FRIDAY_OFFER(
            111,
            "black_friday",
            22,
            Month.NOVEMBER,
            HolidayOfferTimings.elevenDayOffset,
            new BlackFridayHolidayOffer(),
            AppPreferences.specialOfferBlackFridayDateStarted,
            AppPreferences.specialOfferBlackFridayScreenSeen
    ),
    /**
     * Nine-day window, from 22 December 10:00 to 31 December 00:00, so the whole window falls
     * inside one calendar year.
     */
    WINTER_OFFER(
            112,
            "winter",
            22,
            Month.DECEMBER,
            HolidayOfferTimings.nineDayOffset,
            new WinterHolidayOffer(),
            AppPreferences.specialOfferWinterDateStarted,
            AppPreferences.specialOfferNewYearScreenSeen
    );

    /**
     * Wall-clock time at which every window opens. Each duration below is whole days minus 10
     * hours, so every window then closes at local midnight.
     */
    public static final LocalTime DAILY_START_TIME = LocalTime.of(10, 0);
    /**
     * resetIfNeeded clears an entry's prefs only while its next computed start is more than these
     * 28 days away.
     */
    public static final long RESET_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(28);
    /**
     * isDisplayable returns true only while more than this much time remains before the window's
     * end.
     */
    public static final long WINDOW_MILLIS = TimeUnit.HOURS.toMillis(3);
    // Offer durations: a whole number of days minus 10 hours
    public static final class HolidayOfferTimings {
        /**
         * 7 days minus 10 h is 158 h, or 568,800,000 ms. From a 10:00 start it ends at 00:00 seven
         * calendar days later.
         */
        public static final long sevenDayOffset = TimeUnit.DAYS.toMillis(7) - TimeUnit.HOURS.toMillis(10);
        /**
         * 8 days minus 10 h is 182 h, or 655,200,000 ms.
         */
        public static final long eightDayOffset = TimeUnit.DAYS.toMillis(8) - TimeUnit.HOURS.toMillis(10);
        /**
         * 9 days minus 10 h is 206 h, or 741,600,000 ms.
         */
        public static final long nineDayOffset = TimeUnit.DAYS.toMillis(9) - TimeUnit.HOURS.toMillis(10);
        /**
         * 11 days minus 10 h is 254 h, or 914,400,000 ms.
         */
        public static final long elevenDayOffset = TimeUnit.DAYS.toMillis(11) - TimeUnit.HOURS.toMillis(10);
    }

    public final int code;
    public final String slug;
    public final Month startMonth;
    public final int startDay;
    public final long durationMillis;
    /**
     * The constructor sets this to 24 hours for every entry. getHideTime subtracts it from the
     * stored end.
     */
    public final long cooldownMillis;
    public final HolidayOfferBase banner;
    /**
     * Holds the start written by recordStart. This can be later than the computed start when the
     * offer is recorded before its window opens.
     */
    public final AppPreferences.PrefKey<Long> startTimePref;
    public final AppPreferences.PrefKey<Boolean> shownPref;

    /**
     * Takes startDay before startMonth, in the same day-then-month order as the entry lists above.
     */
    HolidayOffer(
            int code,
            String slug,
            int startDay,
            Month startMonth,
            long durationMillis,
            HolidayOfferBase banner,
            AppPreferences.PrefKey<Long> startTimePref,
            AppPreferences.PrefKey<Boolean> shownPref
    ) {
        this.code = code;
        this.slug = slug;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.durationMillis = durationMillis;
        this.cooldownMillis = TimeUnit.HOURS.toMillis(24);
        this.banner = banner;
        this.startTimePref = startTimePref;
        this.shownPref = shownPref;
    }

    @Override
    public boolean isAnnual() {
        return true;
    }

    @Override
    public AppPreferences.PrefKey<Boolean> getShownFlag() {
        return shownPref;
    }

    @Override
    public void recordStart(long now) {
        long idealStart = computeStartTime(now);
        // Stores the earlier of the computed start and now. Called mid-window, it keeps the
        // scheduled 10:00 start, so the stored end matches the computed end. Called before the
        // window, for example on 20 October for Halloween, the computed 25 October start lies
        // ahead, so now is stored instead.
        long effectiveStart = (idealStart <= now) ? idealStart : now;
        AppPreferences.write(startTimePref, effectiveStart);
    }

    @Override
    public long getStoredStart(long now) {
        long storedStart = AppPreferences.read(startTimePref);
        // The stored value is returned whether or not this report is made.
        if (storedStart > now) {
            ErrorReporter.report(new IllegalStateException("Offer real start time is in the future! Suspicious!"));
        }
        return storedStart;
    }

    @Override
    public long getDurationMillis() {
        return durationMillis;
    }

    @Override
    public int getId() {
        return code;
    }

    @Override
    public String getName() {
        return slug;
    }

    @Override
    public OfferDisplay getBanner() {
        return banner;
    }

    @Override
    public void resetIfNeeded(long now) {
        long startTime = computeStartTime(now);
        // Inside the window start minus now is negative, so nothing is cleared. Once the window
        // ends, computeStartTime jumps to next year. For example, just after Halloween closes on 2
        // November the gap is almost a year, well over 28 days, so both prefs are cleared before
        // the next run.
        if (startTime - now > RESET_PERIOD_MILLIS) {
            ErrorReporter.log("SpecialOfferModule resetIfNeeded for " + slug);
            // Start and seen flag are reset together, so a cleared start is never paired with an
            // old seen flag.
            AppPreferences.write(startTimePref, startTimePref.defaultValue);
            AppPreferences.write(shownPref, false);
        }
    }

    @Override
    public boolean isDisplayable(long now) {
        long startTime = computeStartTime(now);
        long endTime = startTime + durationMillis;
        // Also true before the window opens, provided more than three hours remain to the end.
        // With a midnight end, at 21:30 only 2.5 h remain, so it returns false; at exactly 21:00
        // it also returns false.
        return endTime > now + WINDOW_MILLIS;
    }

    @Override
    public long getCooldownMillis() {
        return cooldownMillis;
    }

    @Override
    public long computeStartTime(long now) {
        // The year comes from the system clock through Year.now(). Month and day must form a valid
        // date in that year, or LocalDate.of throws DateTimeException.
        Year currentYear = Year.now();
        LocalDate startDate = LocalDate.of(currentYear.getValue(), startMonth, startDay);
        LocalDateTime startDateTime = LocalDateTime.of(startDate, DAILY_START_TIME);

        // The duration is added to the local date-time before a zone is applied. That keeps the
        // end at wall-clock midnight even when a daylight-saving change falls inside the window.
        LocalDateTime endDateTime = startDateTime.plus(durationMillis, ChronoUnit.MILLIS);
        Instant endInstant = endDateTime.atZone(ZoneId.systemDefault()).toInstant();

        // Once now is past this year's end, the same date one year later is used. At or before the
        // end, this year's start is kept even when it already lies in the past.
        if (now > endInstant.toEpochMilli()) {
            startDateTime = startDateTime.plusYears(1);
        }

        // Uses the system default zone, so the result depends on the device's time-zone setting.
        Instant startInstant = startDateTime.atZone(ZoneId.systemDefault()).toInstant();
        return startInstant.toEpochMilli();
    }
}
