/*
 * Keeps subscription state in AppPreferences: an expiry time, the time that expiry was first set,
 * an expired flag, the last known SKU, and the last visit times of the expiring-soon and
 * cancelled-subscription screens. A subscription is valid while the current time is before the
 * stored expiry. An expiry reminder is due when less than 14 days remain and more than 7 days have
 * passed since the expiry was first stored. activatePremium, onPremiumChanged, onPremiumExpired
 * and onPremiumExpired2 change the stored state.
 */
package billing;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import net.dordaren.data.entities.PurchaseCard;

/**
 * Subscription state lives only in AppPreferences. Every method that writes it ends with
 * notifyObservers, so observers read it again.
 */
public class PremiumManager extends BaseController implements PremiumState {
    /**
     * Expiry reminders begin once less than this (14 days) remains before the stored expiry.
     */
    public static final long EXPIRY_WARNING_MILLIS = TimeUnit.DAYS.toMillis(14);
    /**
     * A reminder also needs more than this (7 days) to have passed since the expiry time was first
     * stored.
     */
    public static final long REMINDER_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(7);

    /**
     * Resets the expiry, its decided-at time, the banner-dismissed flag and both screen-visit
     * times to 0 or false. It leaves isPremiumExpired and the last known SKU unchanged and
     * notifies no observers, so callers must call notifyObservers.
     */
    public static void clearPremiumData() {
        AppPreferences.write(AppPreferences.subscriptionExpiryTime, 0L);
        AppPreferences.write(AppPreferences.subscriptionExpiryTimeDecidedAt, 0L);
        AppPreferences.write(AppPreferences.hasCancelledSubscriptionBannerAlreadyBeenDismissed, false);
        AppPreferences.write(AppPreferences.lastTimeCancelledSubscriptionScreenHasBeenVisited, 0L);
        AppPreferences.write(AppPreferences.lastTimeExpiringSoonSubscriptionScreenHasBeenVisited, 0L);
    }

    @Override
    public final boolean hasAccess() {
        // True when the expired flag is set or the stored expiry is still in the future.
        return isPremium() || isSubscriptionValid();
    }

    @Override
    public final boolean isReminderDue() {
        // Unlike shouldShowReminder, this ignores whether the expiring-soon screen was already
        // visited.
        return isExpiringSoonAndReminderDue();
    }

    @Override
    public final void recordReminderShown() {
        // Once this time is stored, shouldShowReminder returns false until clearPremiumData resets
        // it to 0.
        AppPreferences.write(AppPreferences.lastTimeExpiringSoonSubscriptionScreenHasBeenVisited, System.currentTimeMillis());
        notifyObservers();
    }

    /**
     * Whether the stored premium has expired: the flag that onPremiumExpired2 sets when no purchase
     * confirms it any more. The expired screen and the expiration banner follow it.
     */
    @Override
    public final boolean isPremium() {
        return (Boolean) AppPreferences.read(AppPreferences.isPremiumExpired);
    }

    @Override
    public final void activatePremium(long expiryTime, String sku) {
        // A positive expiry is stored. Zero or a negative value clears all premium data instead.
        if (expiryTime > 0) {
            long existingExpiry = (Long) AppPreferences.read(AppPreferences.subscriptionExpiryTime);
            // Decided-at is set only when no expiry was stored before. Renewing an existing expiry
            // therefore keeps the original time, and the 7-day reminder rule measures from it.
            if (existingExpiry <= 0) {
                AppPreferences.write(AppPreferences.subscriptionExpiryTimeDecidedAt, System.currentTimeMillis());
            }
            AppPreferences.write(AppPreferences.subscriptionExpiryTime, expiryTime);
        } else {
            clearPremiumData();
        }
        // A null SKU keeps the previous SKU, which getCurrentPlan reads.
        if (sku != null) {
            AppPreferences.write(AppPreferences.lastKnownSubscriptionExpiredFromSku, sku);
        }
        notifyObservers();
    }

    @Override
    public final boolean canShowTrialPrompt() {
        long lastVisitedAt = (Long) AppPreferences.read(AppPreferences.lastTimeCancelledSubscriptionScreenHasBeenVisited);
        // True only while the cancelled-subscription screen has never been visited (time 0) and
        // the expiry is still ahead.
        return lastVisitedAt <= 0 && isSubscriptionValid();
    }

    @Override
    public final LocalDate getExpiryDate() {
        long expiryTime = (Long) AppPreferences.read(AppPreferences.subscriptionExpiryTime);
        // Uses the device's default time zone, so the same expiry can give different dates in
        // different zones. Returns null when no expiry is stored.
        if (expiryTime > 0) {
            return Instant.ofEpochMilli(expiryTime).atZone(ZoneId.systemDefault()).toLocalDate();
        }
        return null;
    }

    @Override
    public final boolean isTrialOngoing() {
        // Valid and not yet marked canceled by markTrialCanceled. clearPremiumData resets that
        // flag.
        return isSubscriptionValid() && !(Boolean) AppPreferences.read(AppPreferences.hasCancelledSubscriptionBannerAlreadyBeenDismissed);
    }

    @Override
    public final void onPremiumChanged(boolean isPremium) {
        // Only true clears the expiry data. In both cases the expired flag goes back to false.
        if (isPremium) {
            clearPremiumData();
        }
        AppPreferences.write(AppPreferences.isPremiumExpired, false);
        notifyObservers();
    }

    @Override
    public final boolean shouldShowReminder() {
        long visitedAt = (Long) AppPreferences.read(AppPreferences.lastTimeExpiringSoonSubscriptionScreenHasBeenVisited);
        // Requires that the expiring-soon screen has never been visited (time 0).
        return visitedAt <= 0 && isExpiringSoonAndReminderDue();
    }

    @Override
    public final boolean isExpiringSoonAndReminderDue() {
        if (isSubscriptionValid()) {
            long expiryTime = (Long) AppPreferences.read(AppPreferences.subscriptionExpiryTime);
            long decidedAt = (Long) AppPreferences.read(AppPreferences.subscriptionExpiryTimeDecidedAt);
            // Zero means a time was never stored, so both must be positive.
            if (expiryTime > 0 && decidedAt > 0) {
                long now = System.currentTimeMillis();
                // A clock that is past the expiry, or earlier than the decided-at time, gives
                // false.
                if (now < expiryTime && decidedAt < now) {
                    // Example: expiry 10 days ahead, decided 8 days ago: 10 < 14 and 8 > 7, so the
                    // result is true. Decided only 5 days ago, it would be false.
                    boolean isExpiringSoon = expiryTime - now < EXPIRY_WARNING_MILLIS;
                    boolean isReminderDue = now - decidedAt > REMINDER_INTERVAL_MILLIS;
                    return isExpiringSoon && isReminderDue;
                }
            }
        }
        return false;
    }

    @Override
    public final void recordTrialOffer() {
        AppPreferences.write(AppPreferences.lastTimeCancelledSubscriptionScreenHasBeenVisited, System.currentTimeMillis());
        notifyObservers();
    }

    @Override
    public final boolean isPremiumForUi() {
        return isPremium();
    }

    @Override
    public final PurchaseCard getCurrentPlan() {
        // Finds the PurchaseCard whose SKU equals the stored one. With no match, match stays null.
        String sku = (String) AppPreferences.read(AppPreferences.lastKnownSubscriptionExpiredFromSku);
        PurchaseCard match = null;
        for (PurchaseCard card : PurchaseCard.values()) {
            if (card.sku.equals(sku)) {
                match = card;
                break;
            }
        }
        PurchaseCard defaultPlan = PurchaseCard.SUBSCRIPTION_YEARLY_DEFAULT;
        // Yearly plans map to their cheapest yearly version
        if (match != null && match.sku.contains("year") && !PurchaseCard.SUBSCRIPTION_YEARLY_WITHOUT_CHEAPER.equals(match)) {
            if (defaultPlan.equals(match) || PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST.equals(match)) {
                return PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST;
            }
            com.google.gson.internal.ErrorLogger.log("Given yearly purchase has not cheaper version defined. Should not happen!");
            return PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST;
        }
        // Non-yearly plans, SUBSCRIPTION_YEARLY_WITHOUT_CHEAPER and unmatched SKUs all return the
        // default yearly plan.
        return defaultPlan;
    }

    @Override
    public final void onPremiumExpired2() {
        Modules.get(PremiumService.class);
        ErrorReporter.logEvent("p_be_premium_expired");
        clearPremiumData();
        // Unlike onPremiumExpired, this sets the expired flag to true, which isPremium and
        // hasAccess then report.
        AppPreferences.write(AppPreferences.isPremiumExpired, true);
        notifyObservers();
    }

    @Override
    public final void markTrialCanceled() {
        AppPreferences.write(AppPreferences.hasCancelledSubscriptionBannerAlreadyBeenDismissed, true);
        notifyObservers();
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.emptyList();
    }

    public final boolean isSubscriptionValid() {
        long expiryTime = (Long) AppPreferences.read(AppPreferences.subscriptionExpiryTime);
        // Strictly before expiry. A cleared expiry of 0 is always in the past, so cleared data
        // counts as invalid.
        return System.currentTimeMillis() < expiryTime;
    }

    @Override
    public final void onPremiumExpired() {
        clearPremiumData();
        // Clears the same data as onPremiumExpired2 but leaves the expired flag false.
        AppPreferences.write(AppPreferences.isPremiumExpired, false);
        notifyObservers();
    }
}
