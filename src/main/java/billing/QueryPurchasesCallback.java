/*
 * Continues a current-purchases query once support for the task's skuType is known. Supported
 * types are queried on the given client, with QueryPurchasesResult handling the answer.
 * Unsupported types succeed with an empty list, and a failed support check is forwarded as the
 * error.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

public final class QueryPurchasesCallback implements ResultCallback<Boolean, BillingResult> {
    public final BillingClient client;
    public final QueryResultHandler parent;

    public QueryPurchasesCallback(QueryResultHandler queryResultHandler, BillingClient billingService) {
        this.parent = queryResultHandler;
        this.client = billingService;
    }

    @Override
    public final void onSuccess(Boolean supported) {
        QueryResultHandler queryResultHandler = this.parent;
        ResultCallback<List<Purchase>, BillingResult> callback = queryResultHandler.callback;
        QueryPurchasesTask task = queryResultHandler.task;
        if (supported.booleanValue()) {
            // The manager and skuType go along because QueryPurchasesResult needs the manager's
            // handler and logs the type.
            this.client.queryPurchasesAsync(task.skuType, new QueryPurchasesResult(task.manager, task.skuType, callback));
            return;
        }
        ErrorReporter.log("Query purchases async FINISHED for skuType " + task.skuType + " not supported");
        // An unsupported type is reported as success with no purchases, so callers cannot tell it
        // from an account that has none.
        callback.onSuccess(Collections.emptyList());
    }

    @Override
    public final void onError(BillingResult result) {
        this.parent.callback.onError(result);
    }
}
