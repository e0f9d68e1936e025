/*
 * SubscriptionCheckCallback passes this callback to verifyPurchase for purchases that are not
 * already SubscriptionPurchase objects.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import app.callback.ResultCallback;
import net.dordaren.data.purchases.SubscriptionState;

/**
 * Routes a verified SubscriptionState into PremiumRestorerImpl.onSubscriptionState. Errors go
 * straight to the wrapped callback.
 */
public final class PurchaseResultCallback implements ResultCallback {
    public final ResultCallback callback;

    public PurchaseResultCallback(PremiumRestorerImpl subscriptionHandler, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onError(Object o) {
        BillingResult error = (BillingResult) o;
        callback.onError(error);
    }

    @Override
    public final void onSuccess(Object o) {
        // The success value must be a SubscriptionState; anything else fails the cast with
        // ClassCastException.
        SubscriptionState state = (SubscriptionState) o;
        // The wrapped callback is handed on, so it receives whatever the state handling reports.
        PremiumRestorerImpl.onSubscriptionState(state, callback);
    }
}
