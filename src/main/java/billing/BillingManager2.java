/*
 * Declares the purchase-flow contract: an implementation registers for purchase updates, launches
 * the billing flow, and reports each outcome to the listeners added through it as success,
 * cancellation or failure.
 */
package billing;

import android.app.Activity;
import app.ui4.PurchaseFlowHandler;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

public interface BillingManager2 extends PurchasesUpdatedListener {
    interface PurchaseListener {
        void onPurchaseCancelled();

        void onPurchaseFailed(BillingResult billingResult);

        void onPurchaseSuccess();
    }

    void addListener(PurchaseFlowHandler listener);

    void launchPurchaseFlow(Activity activity, BillingFlowParams params);

    void register();

    void removeListener(PurchaseFlowHandler listener);
}
