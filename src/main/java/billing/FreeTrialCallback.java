/*
 * Finishes the free-trial calculation after the subscription history query: an empty history means
 * a trial is possible. The answer is stored in the preference, so later calculations read it
 * instead of querying, and it is also passed to the original callback.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import com.android.billingclient.api.BillingResult;
import java.util.List;

public final class FreeTrialCallback implements ResultCallback {
    public final FreeTrialPriceCallback trialCallback;

    public FreeTrialCallback(FreeTrialPriceCallback parent) {
        trialCallback = parent;
    }

    @Override
    public final void onError(Object result) {
        // Errors go to the original caller through the parent's callback and leave the preference
        // unwritten.
        BillingResult error = (BillingResult) result;
        trialCallback.callback.onError(error);
    }

    @Override
    public final void onSuccess(Object resultSet) {
        List history = (List) resultSet;
        // Any history entry at all, even for a long-expired subscription, makes the trial
        // unavailable.
        boolean trialAvailable = history.isEmpty();
        AppPreferences.write(AppPreferences.subscriptionIsFreeTrialPossible, trialAvailable);
        ErrorReporter.log("Free-trial calculation finished - " + trialAvailable);
        trialCallback.callback.onSuccess(trialAvailable);
    }
}
