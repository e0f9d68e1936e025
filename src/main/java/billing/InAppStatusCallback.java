/*
 * Turns the in-app purchase query from PremiumStatusProvider into a status label: an error gives
 * "Premium N/A" and any in-app purchase gives "Premium in-app". An empty list falls through to a
 * subscription query that SubscriptionStatusCallback labels.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.di2.Modules;

public final class InAppStatusCallback implements ResultCallback {
    public final ResultListener callback;

    public InAppStatusCallback(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final void onError(Object o) {
        BillingResult error = (BillingResult) o;
        callback.onResult("Premium N/A");
    }

    @Override
    public final void onSuccess(Object o) {
        List purchases = (List) o;
        if (!purchases.isEmpty()) {
            callback.onResult("Premium in-app");
            return;
        }
        // The subscription callback keeps this object to reach the same listener.
        SubscriptionStatusCallback subCallback = new SubscriptionStatusCallback(this);
        Modules.get(PurchaseQuerier.class).queryPurchases("subs", subCallback);
    }
}
