/*
 * Contract shared by the holiday offers and the install-relative offers. Implementations supply
 * timing, prefs and display objects, while the default methods derive state from the stored start.
 * Each default reads the stored start again through getStoredStart, so results follow whatever
 * recordStart last wrote.
 */
package app.offer;

import java.util.Objects;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.display.OfferDisplay;

public interface Offer {
    boolean isAnnual();

    void recordStart(long now);

    AppPreferences.PrefKey<Boolean> getShownFlag();

    int getId();

    long getStoredStart(long now);

    long computeStartTime(long now);

    long getDurationMillis();

    long getCooldownMillis();

    String getName();

    OfferDisplay getBanner();

    void resetIfNeeded(long now);

    boolean isDisplayable(long now);

    /**
     * The end is the stored start plus the duration; the computed schedule plays no part here.
     */
    default long getEndTime(long now) {
        long start = getStoredStart(now);
        return start + getDurationMillis();
    }

    default boolean isRunning(long now) {
        long start = getStoredStart(now);
        long end = getEndTime(now);

        // A negative stored start counts as never started.
        if (start < 0) {
            return false;
        }
        if (start > end) {
            ErrorReporter.report(new IllegalStateException("Start time cannot be later than end time!"));
            return false;
        }
        // Both bounds are exclusive, so at exactly the start or the end the offer is not running.
        return (start < now) && (end > now);
    }

    default boolean isActive(long now) {
        long start = getStoredStart(now);
        long end = getEndTime(now);
        return (start > 0) && (end > 0) && (end < now);
    }

    default long getRemainingMillis(long now) {
        if (isRunning(now)) {
            return getEndTime(now) - now;
        }
        // -1 signals that the offer is not running; a running offer always returns a positive
        // value.
        return -1L;
    }

    default long getHideTime(long now) {
        // For example, with stored start S, a 72 h duration and a 24 h cooldown, this gives S + 48
        // h.
        return getEndTime(now) - getCooldownMillis();
    }

    default boolean isShown() {
        return AppPreferences.read(getShownFlag());
    }

    default void markShown() {
        AppPreferences.write(getShownFlag(), true);
    }

    default void refreshBanner() {
        // Fails fast when no banner is present
        Objects.requireNonNull(getBanner());
    }
}
