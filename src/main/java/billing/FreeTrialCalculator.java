/*
 * Decides whether a free trial is possible, answering from the stored
 * subscriptionIsFreeTrialPossible preference when one is present. Otherwise it queries active
 * subscription purchases and lets FreeTrialPriceCallback, then FreeTrialCallback, compute and
 * store the answer.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import com.android.billingclient.api.BillingResult;

public final class FreeTrialCalculator implements BaseBillingManager.Task<Boolean, BillingResult> {
    @Override
    public final void execute(ResultCallback<Boolean, BillingResult> callback) {
        AppPreferences.PrefKey isFreeTrialPossible = AppPreferences.subscriptionIsFreeTrialPossible;
        // Checks whether the key is present, not its value, so a stored false is also returned
        // without any query.
        if (AppPreferences.getPreferences(isFreeTrialPossible.storage).contains(isFreeTrialPossible.name)) {
            callback.onSuccess((Boolean) AppPreferences.read(isFreeTrialPossible));
            return;
        }
        ErrorReporter.log("Free-trial start calculating.");
        Modules.get(PurchaseQuerier.class).queryPurchases(
                "subs",
                new FreeTrialPriceCallback(callback));
    }
}
