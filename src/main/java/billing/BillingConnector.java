package billing;

import com.android.billingclient.api.BillingResult;

import app.billing.service.BillingClientBase;
import app.callback.ResultCallback;
import billing.BillingManager2.PurchaseListener;

public interface BillingConnector {
    /**
     * In BillingManager, unsupported subscriptions are answered with false rather than an error.
     */
    void checkSubscriptionsSupported(ResultCallback<Boolean, BillingResult> resultCallback);

    void addPurchaseListener(PurchaseListener purchasesUpdatedListener);

    void getBillingClientAsync(ResultCallback<BillingClientBase, BillingResult> resultCallback);
}
