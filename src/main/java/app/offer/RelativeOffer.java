package app.offer;

import java.util.concurrent.TimeUnit;

import net.dordaren.R;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.display.OfferDisplay;

/**
 * Offers timed from the app install time rather than from a calendar date. They are never reset,
 * so each runs at most once.
 */
public enum RelativeOffer implements Offer {

    /**
     * Offer starting at install time; runs for 72 hours.
     */
    AFTER_ONBOARDING_OFFER(
            1,
            "after_onboarding",
            0L,
            TimeUnit.HOURS.toMillis(72),
            TimeUnit.HOURS.toMillis(24),
            AppPreferences.initialSpecialOfferAfterOnboardingDateStarted,
            new StringOfferBanner(R.string.radical_sale),
            AppPreferences.initialSpecialOfferAfterOnboardingScreenSeen
    ),
    /**
     * Offer starting one week after install; runs for 72 hours.
     */
    ONE_WEEK_OFFER(
            2,
            "one_week",
            TimeUnit.DAYS.toMillis(7),
            TimeUnit.HOURS.toMillis(72),
            TimeUnit.HOURS.toMillis(24),
            AppPreferences.initialSpecialOfferOneWeekDateStarted,
            new StringOfferBanner(R.string.flash_sale),
            AppPreferences.initialSpecialOfferOneWeekScreenSeen
    ),
    /**
     * Offer starting two weeks after install; runs for 72 hours.
     */
    TWO_WEEKS_OFFER(
            3,
            "two_weeks",
            TimeUnit.DAYS.toMillis(14),
            TimeUnit.HOURS.toMillis(72),
            TimeUnit.HOURS.toMillis(24),
            AppPreferences.initialSpecialOfferTwoWeeksDateStarted,
            new StringOfferBanner(R.string.exclusive_offer),
            AppPreferences.initialSpecialOfferTwoWeeksScreenSeen
    ),
    /**
     * Offer starting four weeks after install; runs for 72 hours.
     */
    FOUR_WEEKS_OFFER(
            4,
            "four_weeks",
            TimeUnit.DAYS.toMillis(28),
            TimeUnit.HOURS.toMillis(72),
            TimeUnit.HOURS.toMillis(24),
            AppPreferences.initialSpecialOfferFourWeeksDateStarted,
            new StringOfferBanner(R.string.vip_sale),
            AppPreferences.initialSpecialOfferFourWeeksScreenSeen
    );

    public final int code;
    public final String slug;
    public final long startOffsetMillis;
    public final long durationMillis;
    public final long cooldownMillis;
    public final StringOfferBanner banner;
    public final AppPreferences.PrefKey<Long> startTimePref;
    public final AppPreferences.PrefKey<Boolean> shownPref;

    /**
     * @param code              Numeric identifier of the offer.
     * @param slug              String identifier of the offer.
     * @param startOffsetMillis Offset from {@code appInstallTime} at which the offer starts.
     * @param durationMillis    How long the offer stays active once started.
     * @param cooldownMillis    Period before the end of the active window, used by {@code getHideTime}.
     * @param startTimePref     Pref that persists the real activation timestamp.
     * @param banner            Banner displayed in UI surfaces.
     * @param shownPref         Pref flag telling whether the offer screen was seen.
     */
    RelativeOffer(
            int code,
            String slug,
            long startOffsetMillis,
            long durationMillis,
            long cooldownMillis,
            AppPreferences.PrefKey<Long> startTimePref,
            StringOfferBanner banner,
            AppPreferences.PrefKey<Boolean> shownPref
    ) {
        // Here startTimePref comes before banner in the argument list, the reverse of
        // HolidayOffer.
        this.code = code;
        this.slug = slug;
        this.startOffsetMillis = startOffsetMillis;
        this.durationMillis = durationMillis;
        this.cooldownMillis = cooldownMillis;
        this.startTimePref = startTimePref;
        this.banner = banner;
        this.shownPref = shownPref;
    }

    @Override
    public boolean isAnnual() {
        return false;
    }

    @Override
    public AppPreferences.PrefKey<Boolean> getShownFlag() {
        return shownPref;
    }

    @Override
    public void recordStart(long now) {
        // Always stores now, unlike HolidayOffer, which stores the computed start when that is
        // already past.
        AppPreferences.write(startTimePref, now);
    }

    @Override
    public long getStoredStart(long now) {
        // A stored start later than now is only logged. The value is still returned unchanged.
        long storedStart = AppPreferences.read(startTimePref);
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
        // Relative offers are never reset
    }

    /**
     * Always displayable, with no minimum remaining time, unlike the 3-hour check in HolidayOffer.
     */
    @Override
    public boolean isDisplayable(long now) {
        return true;
    }

    @Override
    public long getCooldownMillis() {
        return cooldownMillis;
    }

    @Override
    public long computeStartTime(long now) {
        // Example: ONE_WEEK_OFFER starts at install time plus 7 days. The now argument is not
        // used.
        long appInstallTime = AppPreferences.read(AppPreferences.appInstallTime);
        return appInstallTime + startOffsetMillis;
    }
}
