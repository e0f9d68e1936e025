/*
 * First step of the free-trial calculation, receiving the active subscription purchases. Any
 * active purchase settles the answer as false and stores it. With no active purchases it goes on
 * to query the subscription purchase history, handing itself to FreeTrialCallback, which reaches
 * the original caller through the public callback field.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public final class FreeTrialPriceCallback implements ResultCallback<List<Purchase>, BillingResult> {
    public final ResultCallback<Boolean, BillingResult> callback;

    public FreeTrialPriceCallback(ResultCallback<Boolean, BillingResult> resultCallback) {
        callback = resultCallback;
    }

    @Override
    public final void onError(BillingResult error) {
        // Query errors go to the original callback without storing anything, so the next check
        // queries again.
        callback.onError(error);
    }

    @Override
    public final void onSuccess(List<Purchase> result) {
        List<Purchase> activePurchases = result;
        // An active subscription rules out a trial, and the stored false makes later checks skip
        // both queries.
        if (!activePurchases.isEmpty()) {
            ErrorReporter.log("Free-trial calculation finished - false");
            AppPreferences.write(AppPreferences.subscriptionIsFreeTrialPossible, false);
            callback.onSuccess(false);
            return;
        }
        Modules.get(PurchaseQuerier.class).queryPurchaseHistory(
                "subs",
                new FreeTrialCallback(this));
    }
}
