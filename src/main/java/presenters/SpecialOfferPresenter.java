package presenters;

import java.util.ArrayList;
import java.util.List;

import app.core2.SpecialOfferModuleApi;
import app.offer.Offer;
import offers.OfferDetails;
import offers.SpecialOffer;

/**
 * The special offer screen's presenter: it reads the running offer from the offer module, starts
 * an offer opened from its notification, and tells the registered screens when the offer starts,
 * changes or stops. The offer module's own checks decide whether an offer may run.
 */
public final class SpecialOfferPresenter implements SpecialOfferModuleApi.OfferListener {
    /**
     * Below this remaining time the countdown shows hours, minutes and seconds; from it on, days.
     */
    public static final long COMPACT_COUNTDOWN_LIMIT = SpecialOfferModuleApi.ONE_DAY_MILLIS;

    public final SpecialOfferModuleApi offerModule;
    public final List<View> views = new ArrayList<>();

    public SpecialOfferPresenter(SpecialOfferModuleApi offerModule) {
        this.offerModule = offerModule;
    }

    /**
     * True while an offer runs, so opening its screen again does not restart it.
     */
    public boolean isOfferShown() {
        return offerModule.isOfferRunning();
    }

    /**
     * Starts the offer now, for a user who can receive offers (not premium, billing available).
     */
    public void showOffer(SpecialOffer specialOffer) {
        if (offerModule.canReceiveOffers()) {
            offerModule.startOfferNow(specialOffer.offer);
        }
    }

    /**
     * True while an offer runs and the user can still take it.
     */
    public boolean isOfferValid() {
        return offerModule.isOfferRunning() && offerModule.canReceiveOffers();
    }

    /**
     * The running offer, or null when none runs.
     */
    public OfferDetails getCurrentOffer() {
        Offer offer = offerModule.getRunningOffer();
        return offer == null ? null : new OfferDetails(offer);
    }

    /**
     * The time left to take the offer; below zero on its last chance or when none runs.
     */
    public long getRemainingTime() {
        return offerModule.getRunningOfferElapsedMillis();
    }

    /**
     * The screen hears of the offer while registered; the first screen starts listening to the
     * offer module.
     */
    public void registerView(View view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        if (views.size() == 1) {
            offerModule.addListener(this);
        }
    }

    public void unregisterView(View view) {
        views.remove(view);
        if (views.isEmpty()) {
            offerModule.removeListener(this);
        }
    }

    @Override
    public void onOfferStarted() {
        for (View view : new ArrayList<>(views)) {
            view.refreshCountdownText();
        }
    }

    @Override
    public void onOfferStopped() {
        for (View view : new ArrayList<>(views)) {
            view.stopCountdown();
        }
    }

    @Override
    public void onOfferUpdated() {
        for (View view : new ArrayList<>(views)) {
            view.refreshCountdownText();
        }
    }

    /**
     * A screen that shows the offer's countdown.
     */
    public interface View {
        /** Redraws the countdown from the time left. */
        void refreshCountdownText();

        /** The offer stopped: the countdown stops and shows its final text. */
        void stopCountdown();
    }
}
