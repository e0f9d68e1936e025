/*
 * Receives the BillingClient requested by SkuDetailsQueryTask and issues the SKU details query for
 * that task's type and SKUs, with SkuDetailsDispatcher handling the response. A failure to get the
 * client goes straight to the wrapped callback.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

public final class InAppSkuDetailsCallback implements ResultCallback {
    public final ResultCallback callback;
    public final SkuDetailsQueryTask queryTask;

    public InAppSkuDetailsCallback(SkuDetailsQueryTask queryTask, ResultCallback callback) {
        this.queryTask = queryTask;
        this.callback = callback;
    }

    @Override
    public final void onError(Object o) {
        BillingResult result = (BillingResult) o;
        callback.onError(result);
    }

    @Override
    public final void onSuccess(Object o) {
        BillingClient billingClientBase = (BillingClient) o;
        ErrorReporter.log("Query non-cached sku details in-billing STARTED)");
        SkuDetailsQueryTask skuDetailsQueryTask = queryTask;
        String skuType = skuDetailsQueryTask.skuType;
        // The query gets its own copy of the SKU list, so the params do not share the task's list.
        ArrayList skusList = new ArrayList(skuDetailsQueryTask.skus);
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skusList).build();
        SkuDetailsDispatcher skuDetailsDispatcher = new SkuDetailsDispatcher(this);
        // The answer arrives later through the dispatcher, so this method finishes before any
        // result exists.
        billingClientBase.querySkuDetailsAsync(skuDetailsParams, skuDetailsDispatcher);
    }
}
