/*
 * Gives billing code a way to get a connected BillingClient asynchronously, to ask for
 * subscription support as a Boolean, and to register purchase-update listeners.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.BillingClient;
import app.callback.ResultCallback;
import com.android.billingclient.api.PurchasesUpdatedListener;

public interface BillingConnector {
    void checkSubscriptionsSupported(ResultCallback<Boolean, BillingResult> resultCallback);

    void addPurchaseListener(PurchasesUpdatedListener purchasesUpdatedListener);

    void getBillingClientAsync(ResultCallback<BillingClient, BillingResult> resultCallback);
}
