/*
 * Listener for queryPurchasesAsync that moves the answer onto the manager's handler before it
 * reaches the caller. Code 0 passes the purchase list on as success and logs its size. Other codes
 * are logged, sent as a p_err_query_purchases event with the debug message, and passed on as the
 * error.
 */
package billing;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class QueryPurchasesResult implements PurchasesResponseListener {
    public final ResultCallback<List<Purchase>, BillingResult> callback;
    public final PurchaseManager manager;
    public final String skuType;

    public QueryPurchasesResult(PurchaseManager purchaseManager, String skuType, ResultCallback<List<Purchase>, BillingResult> callback) {
        this.manager = purchaseManager;
        this.skuType = skuType;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(final BillingResult result, final List<Purchase> purchases) {
        // The caller's callback runs on the handler's thread, not the billing callback thread.
        // result and purchases are final so the Runnable can read them after this method returns.
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                if (result.getResponseCode() == 0) {
                    // purchases must be non-null when the code is 0, or size() throws.
                    ErrorReporter.log("Query purchases async FINISHED for skuType " + QueryPurchasesResult.this.skuType + " with " + purchases.size() + " found purchases.");
                    QueryPurchasesResult.this.callback.onSuccess(purchases);
                    return;
                }
                ErrorReporter.log("Query purchases async FINISHED with error - " + result.getDebugMessage());
                Bundle bundle = new Bundle();
                bundle.putString("debug_message", result.getDebugMessage());
                ErrorReporter.logEvent(bundle, "p_err_query_purchases");
                QueryPurchasesResult.this.callback.onError(result);
            }
        });
    }
}
