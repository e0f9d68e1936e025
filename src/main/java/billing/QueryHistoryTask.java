/*
 * Wraps one purchase-history query as a task that can be started later. execute fetches the
 * BillingConnector from Modules and asks it for a billing client asynchronously. It hands this
 * task and the caller's callback on to a HistoryResultHandler, which gets the client or the error.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import app.callback.ResultCallback;
import app.di2.Modules;

/**
 * Queries the purchase history of one sku type once a connected billing client is available.
 */
public final class QueryHistoryTask implements BaseBillingManager.Task<List<PurchaseHistoryRecord>, BillingResult> {
    public final PurchaseManager manager;
    public final String skuType;

    public QueryHistoryTask(PurchaseManager manager, String skuType) {
        this.manager = manager;
        this.skuType = skuType;
    }

    @Override
    public final void execute(ResultCallback<List<PurchaseHistoryRecord>, BillingResult> callback) {
        Modules.get(BillingConnector.class).getBillingClientAsync(new HistoryResultHandler(this, callback));
    }
}
