/*
 * One step in the search for the first history purchase that is still valid, used when the
 * purchase at the front of the shared list was looked up as an InAppPurchase. A purchased result
 * ends the search with a PurchaseResult tagged with skuType. Otherwise the front entry is dropped
 * and PurchaseManager.queryFirstValidHistoryPurchase resumes with the rest of the same list.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;

import net.dordaren.data.purchases.PurchaseResult;
import net.dordaren.data.purchases.retrofit.InAppPurchase;

import java.util.List;

public final class FirstValidInAppHistoryCallback implements ResultCallback<InAppPurchase, BillingResult> {
    public final ResultCallback<PurchaseResult, BillingResult> callback;
    public final PurchaseManager manager;
    public final List purchases;
    public final String skuType;

    public FirstValidInAppHistoryCallback(PurchaseManager purchaseManager, ResultCallback<PurchaseResult, BillingResult> callback, String skuType, List purchases) {
        this.manager = purchaseManager;
        this.callback = callback;
        this.skuType = skuType;
        this.purchases = purchases;
    }

    @Override
    public final void onSuccess(InAppPurchase inAppPurchase) {
        if (inAppPurchase.isPurchased()) {
            ErrorReporter.log("Query first valid history purchase async FINISHED with in-app found.");
            this.callback.onSuccess(new PurchaseResult(inAppPurchase, this.skuType));
            return;
        }
        // The list is shared and changed in place, so each step removes index 0 before it
        // recurses. It must hold at least one entry here, or remove throws.
        this.purchases.remove(0);
        PurchaseManager.queryFirstValidHistoryPurchase(this.manager, this.purchases, this.callback);
    }

    @Override
    public final void onError(BillingResult result) {
        // Code 2 aborts the whole search with that error. Any other error counts as not valid, and
        // the search moves on to the next purchase.
        if (2 == result.getResponseCode()) {
            this.callback.onError(result);
            return;
        }
        this.purchases.remove(0);
        PurchaseManager.queryFirstValidHistoryPurchase(this.manager, this.purchases, this.callback);
    }
}
