/*
 * Second stage of the all-history query, run once subscription support is known. If subscriptions
 * are supported, it fetches their history, and SubscriptionHistoryCallback merges it with the
 * purchases already collected. If they are not, it merges with an empty subscription list at once.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;

import java.util.Collections;
import java.util.List;

public final class HistoryPurchasesCallback implements ResultCallback<Boolean, BillingResult> {
    public final AllHistoryCallback parent;
    public final List purchases;

    public HistoryPurchasesCallback(AllHistoryCallback allHistoryCallback, List list) {
        this.parent = allHistoryCallback;
        this.purchases = list;
    }

    @Override
    public final void onSuccess(Boolean supported) {
        AllHistoryCallback allHistoryCallback = this.parent;
        PurchaseManager purchaseManager = allHistoryCallback.manager;
        if (supported.booleanValue()) {
            // "subs" selects subscription history, and this object travels along so the next stage
            // can reach the collected purchases and the parent.
            purchaseManager.queryPurchaseHistory("subs", new SubscriptionHistoryCallback(this));
            return;
        }
        ErrorReporter.log("Query all history purchases async SUBSCRIPTIONS not supported");
        // The unsupported case still goes through deliverAllHistoryPurchases, with an empty
        // subscription list, so callers get one merged result either way.
        PurchaseManager.deliverAllHistoryPurchases(purchaseManager, this.purchases, Collections.emptyList(), allHistoryCallback.callback);
    }

    @Override
    public final void onError(BillingResult result) {
        this.parent.callback.onError(result);
    }
}
