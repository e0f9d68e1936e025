package billing;

import android.app.Activity;
import app.billing.service.BillingUpdateListener;
import app.billing.service.PurchaseFlowParams;
import app.ui4.PurchaseFlowHandler;
import com.android.billingclient.api.BillingResult;

public interface BillingManager2 extends BillingUpdateListener {
    /**
     * Each purchase update reaches one kind of callback. A user cancel goes to
     * onPurchaseCancelled, not onPurchaseFailed.
     */
    interface PurchaseListener {
        void onPurchaseCancelled();

        void onPurchaseFailed(BillingResult billingResult);

        void onPurchaseSuccess();
    }

    /**
     * The implementation keeps listeners in a set until removeListener, so each add needs a
     * matching remove.
     */
    void addListener(PurchaseFlowHandler listener);

    void launchPurchaseFlow(Activity activity, PurchaseFlowParams params);

    void register();

    void removeListener(PurchaseFlowHandler listener);
}
