/*
 * Continues an all-history query after the first list of purchases arrives. It asks
 * BillingConnector whether subscriptions are supported and passes the list to
 * HistoryPurchasesCallback, which later reads the manager and final callback held here. Errors go
 * straight to the PurchaseCallback.
 */
package billing;

import app.callback.ResultCallback;
import app.di2.Modules;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class AllHistoryCallback implements ResultCallback<List<Purchase>, BillingResult> {
    public final PurchaseCallback callback;
    public final PurchaseManager manager;

    public AllHistoryCallback(PurchaseManager purchaseManager, PurchaseCallback purchaseCallback) {
        this.manager = purchaseManager;
        this.callback = purchaseCallback;
    }

    @Override
    public final void onSuccess(List<Purchase> list) {
        // The purchases collected so far ride along in HistoryPurchasesCallback until the
        // subscription history can be merged with them.
        Modules.get(BillingConnector.class).checkSubscriptionsSupported(new HistoryPurchasesCallback(this, list));
    }

    @Override
    public final void onError(BillingResult result) {
        this.callback.onError(result);
    }
}
