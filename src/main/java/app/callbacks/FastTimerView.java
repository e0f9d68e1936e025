package app.callbacks;

import app.base.Presenter;
import billing.PremiumService;
import com.android.billingclient.api.BillingFlowParams;
import app.di2.Modules;
import app.listeners.TrackedBaseActivity;

/**
 * Presenter contract shared by the purchase screens (BaseBillingPresenter and its subclasses):
 * billing setup, restore, the error to show, and the hand-over of a purchase to the billing flow.
 */
public interface FastTimerView extends Presenter {
    /** Detaches the screen: late billing results no longer reach it. */
    void destroy();

    /** The error to show once, or null when there is none. */
    String getErrorMessage(TrackedBaseActivity baseActivity);

    /**
     * Resolves PremiumService from the module registry on each call, so implementers need not hold
     * it.
     */
    default PremiumService getNavigator() {
        return Modules.get(PremiumService.class);
    }

    void restorePurchases();

    void clearError();

    /** Closes the purchase flow when the screen is dismissed. */
    void close();

    /**
     * Outcome of the billing setup of a purchase screen.
     */
    public interface FastListener {
        /** Billing is ready: products and purchases are loaded. */
        void onCancel();

        /** The device is offline, so nothing could be loaded. */
        void onConfirm();

        /** Billing is not available; the message (may be null) says why. */
        void onInput(String str);
    }

    /**
     * Outcome of preparing a purchase of the selected card.
     */
    public interface ResultListener {
        void onError(String str);

        /** The parameters to launch the billing flow with. */
        void onPurchase(BillingFlowParams params);
    }
}
