/*
 * Handles one purchase in the sequential server queries that PurchaseManager.processQueue drives.
 * Each answer either adds a SubscriptionPurchase to the shared list or is dropped, and control
 * returns to processQueue with the same queue and list.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayDeque;
import java.util.ArrayList;

import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

public final class PartialPurchaseCallback implements ResultCallback {
    public final PurchaseManager repository;
    public final String token;
    public final String sku;
    public final ArrayList purchases;
    public final ArrayDeque pendingQueue;
    public final ResultCallback callback;

    public PartialPurchaseCallback(PurchaseManager repository, String token, String sku, ArrayList purchases, ArrayDeque pendingQueue, ResultCallback callback) {
        this.repository = repository;
        this.token = token;
        this.sku = sku;
        this.purchases = purchases;
        this.pendingQueue = pendingQueue;
        this.callback = callback;
    }

    @Override
    public final void onError(Object o) {
        BillingResult error = (BillingResult) o;
        // Code 2, the library's SERVICE_UNAVAILABLE, aborts the whole chain. Any other error only
        // skips this purchase, so if one of three queries fails, the run goes on with the other
        // two.
        if (2 == error.getResponseCode()) {
            callback.onError(error);
        } else {
            PurchaseManager.processQueue(repository, pendingQueue, purchases, callback);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        SubscriptionPurchase purchase = (SubscriptionPurchase) o;
        ErrorReporter.log("Query subscription purchase on server partially finished.");
        // The token and SKU this query was made for are set on the returned object before it is
        // kept.
        purchase.setPurchaseToken(token);
        purchase.setSku(sku);
        purchases.add(purchase);
        PurchaseManager.processQueue(repository, pendingQueue, purchases, callback);
    }
}
