/*
 * Last stage of querySkuDetails: once the subscription SKU query finishes, delivers each card's
 * details from the cache, or forwards the query's error to the original callback.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import app.callback.ResultCallback;

public final class SubsSkuCallback implements ResultCallback {
    public final SkuQueryCallback task;

    public SubsSkuCallback(SkuQueryCallback skuQueryCallback) {
        this.task = skuQueryCallback;
    }

    @Override
    public final void onError(Object obj) {
        BillingResult result = (BillingResult) obj;
        SkuDetailsRepository.SkuQueryTask skuQueryTask = this.task.task;
        skuQueryTask.callback.onError(result);
    }

    @Override
    public final void onSuccess(Object obj) {
        SkuDetailsRepository.SkuQueryTask skuQueryTask = this.task.task;
        // The full original card list of both types is read here, not only the subscription cards.
        SkuDetailsRepository.deliverSkuDetails(skuQueryTask.repository, skuQueryTask.skus, skuQueryTask.callback);
    }
}
