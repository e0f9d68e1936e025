/*
 * Reports b_2.m to an AcknowledgeCallback without calling the service. run() logs it on the client
 * with codes 24 and 3, then passes the same result to the callback.
 */
package app.billing.service;

import com.android.billingclient.api.BillingClientImpl;
import billing.AcknowledgeCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;

public final class ServiceTimeoutRunnable implements Runnable {

    public ServiceTimeoutRunnable(BillingClientImpl billingClient, AcknowledgeCallback acknowledgeCallback) {
        this.client = billingClient;
        this.callback = acknowledgeCallback;
    }

    @Override
    public final void run() {
        BillingResult result = b_2.m;
        // Logging comes first, so the log records the result even if the callback throws.
        this.client.logResult(24, 3, result);
        this.callback.onAcknowledgePurchaseResponse(result);
    }

    public final BillingClientImpl client;
    public final AcknowledgeCallback callback;

}
