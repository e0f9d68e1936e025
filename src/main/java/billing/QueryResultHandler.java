/*
 * Receives the outcome of getBillingClientAsync for a QueryPurchasesTask and picks the next step.
 * A client is wrapped, together with this handler, in a QueryPurchasesCallback, which is then
 * given a support flag. An error BillingResult goes straight to the task's callback.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.callback.ResultCallback;
import app.di2.Modules;

/**
 * Gets the connected client for a purchase query. Subscriptions are queried only after the
 * support check; in-app purchases are always supported.
 */
public final class QueryResultHandler implements ResultCallback<BillingClient, BillingResult> {
    public final QueryPurchasesTask task;
    public final ResultCallback<List<Purchase>, BillingResult> callback;

    public QueryResultHandler(QueryPurchasesTask task, ResultCallback<List<Purchase>, BillingResult> callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BillingClient client) {
        QueryPurchasesCallback next = new QueryPurchasesCallback(this, client);
        // equals is called on the constant, so a null skuType takes the in-app branch instead of
        // throwing.
        if (BillingClient.SkuType.SUBS.equals(task.skuType)) {
            Modules.get(BillingConnector.class).checkSubscriptionsSupported(next);
        } else {
            next.onSuccess(Boolean.TRUE);
        }
    }

    @Override
    public final void onError(BillingResult result) {
        callback.onError(result);
    }
}
