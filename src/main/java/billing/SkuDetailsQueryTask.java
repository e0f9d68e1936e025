/*
 * Holds one SKU details request, a SKU type and the SKUs not yet cached. When executed, it asks
 * BillingConnector for a client and lets InAppSkuDetailsCallback issue the query.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.di2.Modules;

public final class SkuDetailsQueryTask implements BaseBillingManager.Task<Void, BillingResult> {
    public final SkuDetailsRepository repository;
    public final String skuType;
    public final ArrayList skus;

    public SkuDetailsQueryTask(SkuDetailsRepository repository, String skuType, ArrayList skus) {
        this.repository = repository;
        this.skuType = skuType;
        this.skus = skus;
    }

    @Override
    public final void execute(ResultCallback<Void, BillingResult> callback) {
        // The callback chain keeps this task to reach its type, its SKUs and its repository.
        InAppSkuDetailsCallback inAppCallback = new InAppSkuDetailsCallback(this, callback);
        Modules.get(BillingConnector.class).getBillingClientAsync(inAppCallback);
    }
}
