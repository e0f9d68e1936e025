/*
 * Runs a history query for the task's skuType on the given client once support for that type is
 * known. It reads the task and the final callback from the HistoryResultHandler it was given.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.Collections;

public final class HistoryPurchasesQueryCallback implements ResultCallback<Boolean, BillingResult> {
    public final BillingClient client;
    public final HistoryResultHandler parent;

    public HistoryPurchasesQueryCallback(HistoryResultHandler historyResultHandler, BillingClient billingService) {
        this.parent = historyResultHandler;
        this.client = billingService;
    }

    @Override
    public final void onSuccess(Boolean supported) {
        HistoryResultHandler historyResultHandler = this.parent;
        if (supported.booleanValue()) {
            QueryHistoryTask task = historyResultHandler.task;
            // The client obtained earlier is reused for the query instead of being requested
            // again.
            PurchaseManager.queryHistoryPurchases(task.manager, task.skuType, this.client, historyResultHandler.callback);
            return;
        }
        ErrorReporter.log("Query history purchases async FINISHED for skuType " + historyResultHandler.task.skuType + " not supported");
        // An unsupported type is reported as success with an empty list, not as an error, so
        // callers see the same result as for an account with no history.
        historyResultHandler.callback.onSuccess(Collections.emptyList());
    }

    @Override
    public final void onError(BillingResult result) {
        // A failed support check is forwarded unchanged as the query's error.
        this.parent.callback.onError(result);
    }
}
