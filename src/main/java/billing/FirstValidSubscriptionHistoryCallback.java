/*
 * One step in the search for the first still-valid history purchase, used when the front entry was
 * looked up as a subscription. A purchased first result ends the search with a PurchaseResult
 * tagged with skuType. Otherwise the front entry is dropped and
 * PurchaseManager.queryFirstValidHistoryPurchase continues with the remaining list.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;

import net.dordaren.data.purchases.PurchaseResult;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

import java.util.List;

public final class FirstValidSubscriptionHistoryCallback implements ResultCallback<List<SubscriptionPurchase>, BillingResult> {
    public final ResultCallback<PurchaseResult, BillingResult> callback;
    public final PurchaseManager manager;
    public final List purchases;
    public final String skuType;

    public FirstValidSubscriptionHistoryCallback(PurchaseManager purchaseManager, ResultCallback<PurchaseResult, BillingResult> callback, String skuType, List purchases) {
        this.manager = purchaseManager;
        this.callback = callback;
        this.skuType = skuType;
        this.purchases = purchases;
    }

    @Override
    public final void onSuccess(List<SubscriptionPurchase> list) {
        // Only the first returned entry is checked, and an empty list counts as not purchased. For
        // example, both [] and [not purchased, purchased] drop the current purchase and move on.
        if (!list.isEmpty() && list.get(0).isPurchased()) {
            ErrorReporter.log("Query first valid history purchase async FINISHED with subscription found.");
            this.callback.onSuccess(new PurchaseResult(list.get(0), this.skuType));
            return;
        }
        // The shared list shrinks by one on each step, so the search walks it front to back.
        this.purchases.remove(0);
        PurchaseManager.queryFirstValidHistoryPurchase(this.manager, this.purchases, this.callback);
    }

    @Override
    public final void onError(BillingResult result) {
        // Code 2 stops the search with the error. Other errors skip this purchase and continue.
        if (2 == result.getResponseCode()) {
            this.callback.onError(result);
            return;
        }
        this.purchases.remove(0);
        PurchaseManager.queryFirstValidHistoryPurchase(this.manager, this.purchases, this.callback);
    }
}
