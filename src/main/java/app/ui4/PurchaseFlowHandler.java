/*
 * Wraps the billing purchase flow for one activity. purchase launches the flow and lengthens the
 * PIN lock delay. The billing and premium callbacks then log, show error toasts, or tell
 * PurchaseFlowListener that the flow has finished. register must run before callbacks can reach
 * this object, and unregister detaches it from both services.
 */
package app.ui4;

import android.app.Activity;
import android.widget.Toast;

import app.analytics.ErrorReporter;
import com.android.billingclient.api.BillingFlowParams;
import app.core2.SyncSettingsView;
import app.di2.Modules;
import billing.BillingManager2;
import billing.PremiumService;
import com.android.billingclient.api.BillingResult;
import net.dordaren.R;

/**
 * Starts in-app billing flow and handles all related events.
 */
public final class PurchaseFlowHandler implements BillingManager2.PurchaseListener, PremiumService.PremiumListener {

    public final Activity activity;
    public final PurchaseFlowListener listener;

    public final PremiumService billingManager;
    public final BillingManager2 purchases;
    public final SyncSettingsView analytics;

    public PurchaseFlowHandler(Activity activity, PurchaseFlowListener listener) {
        this.activity = activity;
        this.listener = listener;

        this.billingManager = Modules.get(PremiumService.class);
        this.purchases = Modules.get(BillingManager2.class);
        this.analytics = Modules.get(SyncSettingsView.class);
    }

    @Override
    public final void onPremiumChanged(boolean premiumEnabled) {
        // Only a change to premium not enabled finishes the flow; a change to enabled does nothing
        // here.
        if (!premiumEnabled) {
            ErrorReporter.log("Premium was restored.");
            listener.onFlowFinished();
        }
    }

    @Override
    public final void onPurchaseSuccess() {
        ErrorReporter.log("Purchase flow success.");

        listener.onFlowFinished();
    }

    @Override
    public final void onPurchaseCancelled() {
        // Cancelling only logs; the listener is not told.
        ErrorReporter.log("Purchase flow cancelled by user.");
    }

    @Override
    public final void onPurchaseFailed(BillingResult result) {
        // Response code 2 gets the connectivity message; every other code is logged and gets the
        // restart message.
        if (2 == result.getResponseCode()) {
            Toast.makeText(activity, activity.getString(R.string.error_occurred_check_connectivity_and_try_again_later), Toast.LENGTH_LONG).show();
        } else {
            ErrorReporter.log("Purchase flow UI error.");
            Toast.makeText(activity, activity.getString(R.string.error_restart_device), Toast.LENGTH_LONG).show();
        }
    }

    public final void purchase(BillingFlowParams details) {
        purchases.launchPurchaseFlow(activity, details);
        // The PIN lock waits longer while the billing screen is open, so coming back from it
        // does not ask for the PIN.
        analytics.setLockDelay(SyncSettingsView.TIMEOUT_MILLIS);
    }

    /**
     * Both services hold this object until unregister runs, so the two calls have to be paired.
     */
    public final void register() {
        billingManager.addPremiumListener(this);
        purchases.addListener(this);
    }

    public final void unregister() {
        billingManager.removePremiumListener(this);
        purchases.removeListener(this);
    }

    // ========================================
    // Inner classes
    // ========================================

    public interface PurchaseFlowListener {
        void onFlowFinished();
    }
}
