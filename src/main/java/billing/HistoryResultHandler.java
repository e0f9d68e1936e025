/*
 * Receives the connected billing client for a history query and routes it to
 * HistoryPurchasesQueryCallback, which holds the client; for subscriptions the connector's support
 * check answers that callback, while other sku types answer it directly.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import app.callback.ResultCallback;
import app.di2.Modules;

/**
 * Gets the connected client for a history query. Subscription history is queried only after the
 * support check.
 */
public final class HistoryResultHandler implements ResultCallback<BillingClient, BillingResult> {
    public final QueryHistoryTask task;
    public final ResultCallback<List<PurchaseHistoryRecord>, BillingResult> callback;

    public HistoryResultHandler(QueryHistoryTask task, ResultCallback<List<PurchaseHistoryRecord>, BillingResult> callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BillingClient client) {
        HistoryPurchasesQueryCallback next = new HistoryPurchasesQueryCallback(this, client);
        // A null or in-app skuType takes the else branch, so only the subscription type waits for
        // the check.
        if (BillingClient.SkuType.SUBS.equals(task.skuType)) {
            Modules.get(BillingConnector.class).checkSubscriptionsSupported(next);
        } else {
            // Answers as if supported, so in-app history never waits on the connector.
            next.onSuccess(Boolean.TRUE);
        }
    }

    @Override
    public final void onError(BillingResult result) {
        // A failed connection is handed on unchanged.
        callback.onError(result);
    }
}
