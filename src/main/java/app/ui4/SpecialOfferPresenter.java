package app.ui4;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import app.callbacks.ListenerRegistrar;
import app.core2.SpecialOfferModuleApi;
import app.di2.Modules;
import app.offer.Offer;
import net.dordaren.view.activities.MainActivity;

/**
 * Keeps the main screen in step with the running special offer. While an offer runs it listens to
 * the one-second timer, so the banner's countdown is redrawn every tick; the offer module's start
 * and stop notices redraw the banner as well. MainActivity registers it on resume and removes it
 * on pause.
 */
public final class SpecialOfferPresenter implements SpecialOfferModuleApi.OfferListener, ListenerRegistrar.Listener {
    /** Least time between two attempts to start an offer from the main screen. */
    public static final long CHECK_INTERVAL_MS = TimeUnit.HOURS.toMillis(1L);

    public final MainActivity activity;
    /** The one-second timer that drives the countdown. */
    public final ListenerRegistrar offerRegistry;
    public final SpecialOfferModuleApi offerChecker;
    /** When an offer start was last attempted; 0 before the first attempt. */
    public long lastShownTime;

    public SpecialOfferPresenter(MainActivity activity) {
        this.activity = activity;
        this.offerRegistry = Modules.get(ListenerRegistrar.class);
        this.offerChecker = Modules.get(SpecialOfferModuleApi.class);
    }

    /**
     * Opens the offer screen once for a running offer, when the offer module allows it to show
     * itself. The offer is marked shown first, so it never opens again on its own.
     */
    public final void openSpecialOffer() {
        SpecialOfferModuleApi checker = this.offerChecker;
        if (checker.isOfferRunning()) {
            Offer offer = checker.getRunningOffer();
            if (offer != null && checker.canShowOffer(offer)) {
                offer.markShown();
                this.activity.startActivity(new Intent(this.activity, checker.getOfferActivityClass()));
            }
        }
    }

    @Override
    public final void onOfferStarted() {
        this.offerRegistry.addListener(this);
        this.activity.updateSpecialOfferBanner();
    }

    @Override
    public final void onOfferStopped() {
        this.offerRegistry.removeListener(this);
        this.activity.updateSpecialOfferBanner();
    }

    @Override
    public final void onOfferUpdated() {
        this.activity.updateSpecialOfferBanner();
    }

    @Override
    public final void onUpdated() {
        this.activity.updateSpecialOfferBanner();
    }
}
