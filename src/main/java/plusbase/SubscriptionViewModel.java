package plusbase;

import android.content.Context;

import app.callbacks.BaseBillingPresenter;
import app.callbacks.FastTimerView;
import app.callbacks.FastingScreen;
import app.di2.Modules;
import billing.PremiumService;

/**
 * What the plus subscription screens know of the user's subscription: the premium state from the
 * premium service, and the plans, the free trial, the purchase and the restore from the paywall
 * presenter that the purchase screens share.
 */
public final class SubscriptionViewModel {
    public final FastingScreen paywall;
    public final PremiumService premiumService;

    public SubscriptionViewModel() {
        this.paywall = Modules.get(FastingScreen.class);
        this.premiumService = Modules.get(PremiumService.class);
    }

    /**
     * True while the user has Plus.
     */
    public boolean isPremium() {
        return premiumService.isSubscribed();
    }

    /**
     * True once billing is set up and the plans offer a free trial (the presenter's billingReady).
     */
    public boolean isFreeTrialAvailable() {
        return paywall instanceof BaseBillingPresenter
                && Boolean.TRUE.equals(((BaseBillingPresenter) paywall).billingReady);
    }

    /**
     * Sets up billing and loads the plans; the listener hears ready, offline or billing
     * unavailable.
     */
    public void load(Context context, FastTimerView.FastListener listener) {
        paywall.register(context, listener);
    }

    /**
     * Prepares the purchase of the selected plan; the listener gets the billing flow parameters or
     * the error.
     */
    public void purchase(FastTimerView.ResultListener listener) {
        paywall.setCallback(listener);
    }

    public void restorePurchases() {
        paywall.restorePurchases();
    }

    /**
     * Detaches the screen, so late billing results no longer reach it.
     */
    public void destroy() {
        paywall.destroy();
    }
}
