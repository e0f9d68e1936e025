/*
 * Decides when special offers start, run and end, keeping at most one running offer in
 * runningOffer and telling OfferListeners and observers of each start and stop. The candidate
 * offers are all HolidayOffer values followed by all RelativeOffer values. A shared preference
 * holds the earliest time a new offer may start: starting an offer sets it to the offer's end plus
 * COOLDOWN_MILLIS, clearing one sets it to now plus COOLDOWN_MILLIS, and premium expiry sets it to
 * now plus SHORT_COOLDOWN_MILLIS. onHide restores a running offer, onStop schedules start
 * reminders, and setRunningOffer schedules the expiry and last-chance reminders.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.MultiActionListener3;
import app.notification.Reminder;
import app.offer.HolidayOffer;
import app.offer.Offer;
import app.offer.RelativeOffer;
import app.util2.BillingUtils;
import app.util2.DateFormats;
import app.util2.NetworkUtil;
import app.util2.NotificationHelper;
import billing.PremiumService;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

public class SpecialOfferModule extends BaseController implements SpecialOfferModuleApi {

    public static final long HOLIDAY_LOOKAHEAD_MILLIS = TimeUnit.DAYS.toMillis(2); // do not start another offer if a holiday offer starts within the next 2 days
    public static final long COOLDOWN_MILLIS = TimeUnit.DAYS.toMillis(3); // 3 days after an offer ends before the next one can be started
    public static final long SHORT_COOLDOWN_MILLIS = TimeUnit.DAYS.toMillis(1); // shorter cooldown applied when premium expires
    public static final int DEFAULT_INDEX = 0;

    public final Context context;
    /**
     * Being a HashSet, it keeps a listener added twice only once, and the order of notification is
     * not defined.
     */
    public final HashSet<SpecialOfferModuleApi.OfferListener> listeners;
    /**
     * Null means no offer runs; isOfferRunning, getOfferActivityClass and
     * getRunningOfferElapsedMillis all depend on it.
     */
    public Offer runningOffer = null;
    public final Handler handler;

    public SpecialOfferModule(Context context) {
        this.context = context;
        this.listeners = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns a new list on each call, holiday offers first; startEligibleOffer and onHide take
     * the first match, so holiday offers win ties.
     */
    public static ArrayList getAllOffers() {
        ArrayList items = new ArrayList();
        items.addAll(Arrays.asList(HolidayOffer.values()));
        items.addAll(Arrays.asList(RelativeOffer.values()));
        return items;
    }

    /**
     * Needs no running offer and canReceiveOffers to be true; otherwise it only logs and changes
     * nothing. The offer is recorded and set running, with its reminders, before the cooldown is
     * stored and listeners are told.
     */
    public final void startOffer(Offer offer, long now) {
        if (isOfferRunning()) {
            ErrorLogger.log("Special offer is already running. Should not happen!");
        } else if (!canReceiveOffers()) {
            ErrorLogger.log("User should not receive offers. Should not happen!");
        } else {
            ErrorReporter.log("SpecialOfferModule startSpecialOffer - " + offer.getName());
            offer.recordStart(now);
            setRunningOffer(offer, now);
            // An offer ending at time T blocks new offers until T plus COOLDOWN_MILLIS.
            AppPreferences.write(AppPreferences.timeSinceSpecialOffersAreAllowedToBeStarted, offer.getEndTime(now) + COOLDOWN_MILLIS);
            AppPreferences.increment(AppPreferences.initialSpecialOfferHeaderImageIndex);
            Bundle params = new Bundle();
            params.putString("name", offer.getName());
            ErrorReporter.logEvent(params, "offer_started");
            // Listeners are told before notifyObservers runs.
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                SpecialOfferModuleApi.OfferListener listener = (SpecialOfferModuleApi.OfferListener) iterator.next();
                listener.onOfferStarted();
            }
            notifyObservers();
        }
    }

    @Override
    public final void removeListener(OfferListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returns false at the first failed check, in this order: an offer already running, a planned
     * start not yet passed, isActive, isRunning, the cooldown not passed, not displayable, another
     * holiday offer starting soon, and canReceiveOffers false.
     */
    @Override
    public final boolean canStartOffer(Offer offer, long now) {
        long plannedStart;
        if (this.runningOffer != null) {
            ErrorReporter.log(offer.getName() + " skipped - null");
            return false;
        } else {
            plannedStart = offer.computeStartTime(now);
            // The planned start must be strictly in the past, so a start equal to now is rejected.
            if (plannedStart >= now) {
                ErrorReporter.log(offer.getName() + " skipped - not before planned start");
                return false;
            } else if (offer.isActive(now)) {
                ErrorReporter.log(offer.getName() + " skipped - already ended");
                return false;
            } else if (offer.isRunning(now)) {
                ErrorReporter.log(offer.getName() + " skipped - already running");
                return false;
            } else {
                long lastSpecialOfferCooldown = (Long) AppPreferences.read(AppPreferences.timeSinceSpecialOffersAreAllowedToBeStarted);
                // The stored value must be a Long, and the test is strict: a now equal to the
                // stored time is still blocked.
                if (now > lastSpecialOfferCooldown) {
                    if (offer.isDisplayable(now)) {
                        HolidayOffer soonestHolidayOffer = null;
                        long soonestHolidayStart = Long.MAX_VALUE;

                        // Picks the holiday offer with the earliest start strictly after now;
                        // starts at now plus 1 day and now plus 5 days pick the first.
                        for (HolidayOffer holidayOffer : HolidayOffer.values()) {
                            long holidayStart = holidayOffer.computeStartTime(now);
                            if (holidayStart > now && soonestHolidayStart > holidayStart) {
                                soonestHolidayOffer = holidayOffer;
                                soonestHolidayStart = holidayStart;
                            }
                        }

                        // The offer under test is exempt, so a holiday offer is not blocked by its
                        // own upcoming start; one starting in 1 day blocks the others, one
                        // starting in exactly 2 days does not.
                        if (soonestHolidayOffer != null && !soonestHolidayOffer.equals(offer)
                                && soonestHolidayOffer.computeStartTime(now) - now < HOLIDAY_LOOKAHEAD_MILLIS) {
                            ErrorReporter.log(offer.getName() + " skipped - holiday offer coming soon");
                            return false;
                        }

                        if (!canReceiveOffers()) {
                            ErrorLogger.log("User should not receive offers. Should not happen!");
                            return false;
                        } else {
                            ErrorReporter.log(offer.getName() + " can be started");
                            return true;
                        }
                    } else {
                        ErrorReporter.log(offer.getName() + " skipped - not at least 3 hours before end");
                        return false;
                    }
                } else {
                    ErrorReporter.log(offer.getName() + " skipped - " + 4 + " days since last offer not passed");
                    return false;
                }
            }
        }
    }

    @Override
    public final void onOfferExpired() {
        // The expired event is logged only when an offer was running, but clearRunningOffer runs
        // in either case, which resets the cooldown and tells listeners.
        if (this.runningOffer != null) {
            Bundle params = new Bundle();
            params.putString("name", this.runningOffer.getName());
            ErrorReporter.logEvent(params, "offer_expired");
        }

        this.clearRunningOffer();
    }

    @Override
    public final Offer getRunningOffer() {
        return this.runningOffer;
    }

    @Override
    public final void onPremiumChanged(boolean isPremium) {
        // Any premium change clears the running offer and resets the cooldown; the finished event
        // is logged only when premium became true while an offer ran.
        if (isPremium && this.runningOffer != null) {
            Bundle params = new Bundle();
            params.putString("name", this.runningOffer.getName());
            ErrorReporter.logEvent(params, "offer_finished");
        }

        this.clearRunningOffer();
    }

    /**
     * Returns true only while an offer runs and all of these hold: the onboarding is finished,
     * the offer has not been shown, the device is online, and canReceiveOffers is true. In
     * addition, either the self-open condition is already met or at least 15 minutes have passed
     * since install.
     */
    @Override
    public final boolean canShowOffer(Offer offer) {
        if (!isOfferRunning()) {
            ErrorLogger.log("Special offer is not running yet. Should not happen!");
        } else if (Modules.get(SettingsState.class).isOnboardingFinished() && !offer.isShown() && NetworkUtil.isNetworkConnected(context)) {
            boolean isOfferSelfOpenConditionMet = (Boolean) AppPreferences.read(AppPreferences.isSpecialOfferSelfOpenScreenConditionMet);
            if (isOfferSelfOpenConditionMet) {
                if (canReceiveOffers()) {
                    return true;
                }
            } else {
                // abs keeps the difference non-negative even with an install time after now, and
                // between counts whole minutes only, so 14.9 minutes count as 14.
                int minutesSinceAppInstallation = (int) Math.abs(ChronoUnit.MINUTES.between(DateFormats.getAppInstallTime(), LocalDateTime.now()));
                if (minutesSinceAppInstallation >= 15) {
                    if (canReceiveOffers()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void startOfferNow(Offer offer) {
        long now = System.currentTimeMillis();
        // No canStartOffer checks apply here, only those inside startOffer.
        startOffer(offer, now);
    }

    @Override
    public final void onHide() {
        long now;
        Iterator iterator;
        Offer runningOffer;
        // Both resetting every offer and restoring the first offer that reports running happen
        // only while offers can be received.
        if (this.canReceiveOffers()) {
            now = System.currentTimeMillis();
            iterator = getAllOffers().iterator();

            while (iterator.hasNext()) {
                runningOffer = (Offer) iterator.next();
                runningOffer.resetIfNeeded(now);
            }

            ErrorReporter.log("SpecialOfferModule restoreRunningOffer");
            iterator = getAllOffers().iterator();

            runningOffer = null;
            while (iterator.hasNext()) {
                Offer offer = (Offer) iterator.next();
                if (offer.isRunning(now)) {
                    runningOffer = offer;
                    break;
                }
            }

            if (runningOffer != null) {
                ErrorReporter.log(runningOffer.getName() + " - restored");
                // Restoring reschedules the expiry and last-chance reminders but, unlike
                // startOffer, leaves the cooldown and the listeners untouched.
                this.setRunningOffer(runningOffer, now);
            }
        }

        boolean isOfferSelfOpenConditionMet = (Boolean) AppPreferences.read(AppPreferences.isSpecialOfferSelfOpenScreenConditionMet);
        // A PendingCountChecker is registered on each onHide while this preference is false,
        // whether or not offers can be received.
        if (!isOfferSelfOpenConditionMet) {
            Modules.get(DataRequests.class).register(new PendingCountChecker(this));
        }
    }

    @Override
    public final Class<? extends Activity> getOfferActivityClass() {
        // Asking for the activity class also refreshes the banner; with no running offer it
        // returns null.
        if (runningOffer != null) {
            this.runningOffer.refreshBanner();
            return PurchaseOfferActivity.class;
        }

        return null;
    }

    @Override
    public final boolean isOfferRunning() {
        return this.runningOffer != null;
    }

    @Override
    public final void onStop() {
        // Start reminders are scheduled only while offers can be received.
        if (this.canReceiveOffers()) {
            long now = System.currentTimeMillis();
            this.scheduleOfferStarts(now);
        }
    }

    @Override
    public final boolean canReceiveOffers() {
        return !Modules.get(PremiumService.class).isSubscribed() && BillingUtils.isBillingServiceAvailable(this.context);
    }

    @Override
    public final long getRunningOfferElapsedMillis() {
        if (runningOffer != null) {
            long currentTime = System.currentTimeMillis();
            // Gives the offer's remaining time minus its cooldown, or -1 with no offer; 5 hours
            // remaining and a 3-hour cooldown give 2 hours.
            long remainingMillis = runningOffer.getRemainingMillis(currentTime) - runningOffer.getCooldownMillis();
            return remainingMillis;
        } else {
            return -1L;
        }
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public final void startEligibleOffer() {
        ErrorReporter.log("SpecialOfferModule startSpecialOffer");
        long now = System.currentTimeMillis();
        Iterator iterator = getAllOffers().iterator();

        while (iterator.hasNext()) {
            Offer offer = (Offer) iterator.next();
            // Starts the first offer that passes canStartOffer and is annual or has a network
            // connection, so each call starts one offer at most.
            if (this.canStartOffer(offer, now) && (offer.isAnnual() || NetworkUtil.isNetworkConnected(this.context))) {
                this.startOffer(offer, now);
                break;
            }
        }
    }

    public final void clearRunningOffer() {
        // Notifications are cancelled first; the cooldown then counts from this moment and
        // overwrites any end-plus-cooldown value stored at start.
        NotificationHelper.cancelNotifications(this.context);
        this.runningOffer = null;
        long finishedAt = System.currentTimeMillis();
        long lastSpecialOfferCooldown = finishedAt + COOLDOWN_MILLIS;
        AppPreferences.write(AppPreferences.timeSinceSpecialOffersAreAllowedToBeStarted, lastSpecialOfferCooldown);
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            OfferListener listener = (OfferListener) iterator.next();
            listener.onOfferStopped();
        }

        notifyObservers();
    }

    @Override
    public final void onPremiumExpired() {
        long now = System.currentTimeMillis();
        // The shorter cooldown overwrites whatever was stored, so premium expiry can shorten a
        // longer cooldown left by an earlier offer.
        long lastSpecialOfferCooldown = now + SHORT_COOLDOWN_MILLIS;
        AppPreferences.write(AppPreferences.timeSinceSpecialOffersAreAllowedToBeStarted, lastSpecialOfferCooldown);
        this.scheduleOfferStarts(now);
    }

    @Override
    public final void addListener(OfferListener listener) {
        this.listeners.add(listener);
    }

    public final void scheduleOfferStarts(long now) {
        Iterator iterator = getAllOffers().iterator();

        while (iterator.hasNext()) {
            Offer offer = (Offer) iterator.next();
            // A start reminder is made only for an offer that is neither active nor running and
            // whose start lies strictly after now; each reminder carries the offer's id.
            if (!offer.isActive(now) && !offer.isRunning(now)) {
                long offerStartAt = offer.computeStartTime(now);
                if (offerStartAt > now) {
                    int index = offer.getId();
                    Modules.get(ItemListView.class).showNewItems(Collections.singletonList(
                            new Reminder(DateFormats.toLocalDateTime2(offerStartAt), "OFFER_START", new SpecialOfferPendingIntentFactory(this, index), true)));
                }
            }
        }
    }

    public final void setRunningOffer(Offer offer, long now) {
        ErrorReporter.log("SpecialOfferModule setRunningOffer - " + offer.getName());
        // runningOffer is set before any reminder is made; the OFFER_EXP reminder fires at the
        // offer's end.
        this.runningOffer = offer;
        long offerEndAt = offer.getEndTime(now);
        LocalDateTime offerEndDateTime = DateFormats.toLocalDateTime2(offerEndAt);
        Reminder reminder = new Reminder(offerEndDateTime, "OFFER_EXP", new MultiActionListener3(6, this), true);
        Modules.get(ItemListView.class).showNewItems(Collections.singletonList(reminder));
        long hideDateTimeAt = offer.getHideTime(now);
        // The last-chance reminder is added only when the hide time is still ahead of now.
        if (hideDateTimeAt > now) {
            int index = offer.getId();
            LocalDateTime offerHideDateTime = DateFormats.toLocalDateTime2(hideDateTimeAt);
            Reminder lastChanceReminder = new Reminder(offerHideDateTime, "OFFER_LAST_CHANCE", new LastChanceIntentSource(this, index), true);
            Modules.get(ItemListView.class).showNewItems(Collections.singletonList(lastChanceReminder));
        }
    }
}
