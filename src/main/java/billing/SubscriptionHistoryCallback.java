/*
 * Last stage of the all-history query. The subscription history joins the purchases collected
 * earlier, and PurchaseManager.deliverAllHistoryPurchases sends both to the original
 * PurchaseCallback. On failure the collected purchases are dropped and only the error is reported.
 */
package billing;

import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public final class SubscriptionHistoryCallback implements ResultCallback<List<PurchaseHistoryRecord>, BillingResult> {
    public final HistoryPurchasesCallback client;

    public SubscriptionHistoryCallback(HistoryPurchasesCallback historyPurchasesCallback) {
        this.client = historyPurchasesCallback;
    }

    @Override
    public final void onSuccess(List<PurchaseHistoryRecord> list) {
        HistoryPurchasesCallback historyPurchasesCallback = this.client;
        // The manager and the final callback come from the AllHistoryCallback reached through the
        // HistoryPurchasesCallback, so no state is copied into this class.
        PurchaseManager.deliverAllHistoryPurchases(historyPurchasesCallback.parent.manager, historyPurchasesCallback.purchases, list, historyPurchasesCallback.parent.callback);
    }

    @Override
    public final void onError(BillingResult result) {
        this.client.parent.callback.onError(result);
    }
}
