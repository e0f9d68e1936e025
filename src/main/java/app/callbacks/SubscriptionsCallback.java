/*
 * First step of the purchase query. On success it keeps the list it received and queries "subs"
 * purchases through PurchaseQuerier, and PurchasesCallback merges both lists for the owner's
 * callback. On error it reports the billing debug message and delivers an empty list.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import java.util.Collections;
import java.util.List;

import app.callback.ResultCallback;
import app.di2.Modules;
import app.analytics.ErrorReporter;
import billing.PurchaseQuerier;

public final class SubscriptionsCallback implements ResultCallback {

    public final ListLoadCallback2 callback;
    public final BaseBillingPresenter owner;

    public SubscriptionsCallback(BaseBillingPresenter baseBillingPresenter, ListLoadCallback2 listLoadCallback2) {
        this.callback = listLoadCallback2;
        this.owner = baseBillingPresenter;
    }

    @Override
    public final void onError(Object object) {
        BillingResult result = (BillingResult) object;
        ErrorReporter.report(new RuntimeException(result.getDebugMessage()));
        this.callback.onResult(Collections.EMPTY_LIST);
    }

    @Override
    public final void onSuccess(Object object) {
        List purchases = (List) object;
        PurchaseQuerier service = Modules.get(PurchaseQuerier.class);
        ResultCallback callback = new PurchasesCallback(this, purchases);
        // "subs" is the billing library's product type for subscriptions.
        service.queryPurchases("subs", callback);

    }
}
