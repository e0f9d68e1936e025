/*
 * Wraps one query of owned purchases as a task that can be started later. execute asks the
 * BillingConnector module for a client and hands this task and the caller's callback to a
 * QueryResultHandler. That handler reads skuType to decide whether a subscription support check
 * comes first.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.callback.ResultCallback;
import app.di2.Modules;

/**
 * Queries the owned purchases of one sku type once a connected billing client is available.
 */
public final class QueryPurchasesTask implements BaseBillingManager.Task<List<Purchase>, BillingResult> {
    public final PurchaseManager manager;
    public final String skuType;

    public QueryPurchasesTask(PurchaseManager manager, String skuType) {
        this.manager = manager;
        this.skuType = skuType;
    }

    @Override
    public final void execute(ResultCallback<List<Purchase>, BillingResult> callback) {
        Modules.get(BillingConnector.class).getBillingClientAsync(new QueryResultHandler(this, callback));
    }
}
