/*
 * Receives the SKU details response from the billing library and finishes the request on the main
 * thread. On success it fills the repository's cache and reports success; on failure it logs the
 * error and forwards it.
 */
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.analytics.ErrorReporter;

public final class SkuDetailsDispatcher implements SkuDetailsResponseListener {
    public final InAppSkuDetailsCallback parent;

    public SkuDetailsDispatcher(InAppSkuDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        // The response may arrive off the main thread, and posting keeps cache writes and
        // callbacks on the main thread.
        parent.queryTask.repository.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                InAppSkuDetailsCallback parentCallback = SkuDetailsDispatcher.this.parent;
                BillingResult result = billingResult;
                if (result.getResponseCode() == 0) {
                    List list = skuDetails;
                    for (SkuDetails details : (List<SkuDetails>) list) {
                        // Details are keyed by SKU string and overwrite any earlier entry for the
                        // same SKU.
                        parentCallback.queryTask.repository.skuDetailsCache.put(details.getSku(), details);
                    }
                    ErrorReporter.log("Query non-cached sku details FINISHED with " + list.size() + " found details.");
                    // Success carries null, and callers read the details back from the cache.
                    parentCallback.callback.onSuccess(null);
                    return;
                }
                ErrorReporter.log("Query non-cached sku details ERROR - " + result.getDebugMessage());
                Bundle bundle = new Bundle();
                bundle.putString("debug_message", result.getDebugMessage());
                ErrorReporter.logEvent(bundle, "p_err_query_sku_details");
                parentCallback.callback.onError(result);
            }
        });
    }
}
