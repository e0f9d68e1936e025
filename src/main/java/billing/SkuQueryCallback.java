/*
 * Second stage of querySkuDetails: depending on subscription support, it either queries the
 * missing subscription SKUs or delivers straight from the cache.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

public final class SkuQueryCallback implements ResultCallback {
    public final SkuDetailsRepository.SkuQueryTask task;

    public SkuQueryCallback(SkuDetailsRepository.SkuQueryTask task) {
        this.task = task;
    }

    @Override
    public final void onError(Object o) {
        BillingResult result = (BillingResult) o;
        task.callback.onError(result);
    }

    @Override
    public final void onSuccess(Object o) {
        Boolean isSupported = (Boolean) o;
        SkuDetailsRepository.SkuQueryTask task = this.task;
        if (isSupported) {
            SubsSkuCallback subsCallback = new SubsSkuCallback(this);
            task.repository.querySkuDetailsNotCached(task.skus, "subs", subsCallback);
        } else {
            ErrorReporter.log("Query sku details SUBSCRIPTIONS not supported.");
            // Without subscription support, only cached details are delivered, so subscription
            // cards whose details were never cached are left out of the result.
            SkuDetailsRepository.deliverSkuDetails(task.repository, task.skus, task.callback);
        }
    }
}
