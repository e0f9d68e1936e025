package app.core2;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import app.base.Presenter;
import app.offer.Offer;
import billing.PremiumService;

/**
 * Declares the contract for checking, starting, showing and tracking special offers and
 * registering OfferListeners, and adds premium and lifecycle callbacks through the interfaces it
 * extends.
 */
public interface SpecialOfferModuleApi extends Presenter, PremiumService.PremiumListener, LifecycleListener {
    long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

    void removeListener(OfferListener listener);

    boolean canStartOffer(Offer offer, long now);

    void onOfferExpired();

    Offer getRunningOffer();

    boolean canShowOffer(Offer offer);

    void startOfferNow(Offer offer);

    Class<? extends Activity> getOfferActivityClass();

    boolean isOfferRunning();

    boolean canReceiveOffers();

    long getRunningOfferElapsedMillis();

    void startEligibleOffer();

    void addListener(OfferListener listener);

    /**
     * Receives start, stop and update notices for offers.
     */
    public interface OfferListener {
        void onOfferStarted();

        void onOfferStopped();

        void onOfferUpdated();
    }
}
