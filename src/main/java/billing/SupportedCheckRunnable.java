/*
 * Runs on the main thread to turn a subscription feature check into the Boolean answer for
 * checkSubscriptionsSupported. Code 0 gives true, code -2 (FEATURE_NOT_SUPPORTED) gives false as a
 * success, and any other code is passed on as an error.
 */
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;

import app.analytics.ErrorReporter;

public final class SupportedCheckRunnable implements Runnable {
    public final BillingManager.CallbackHolder callbackHolder;
    public final BillingResult result;

    public SupportedCheckRunnable(BillingManager.CallbackHolder callbackHolder, BillingResult result) {
        this.callbackHolder = callbackHolder;
        this.result = result;
    }

    @Override
    public final void run() {
        BillingResult result = this.result;
        int responseCode = result.getResponseCode();
        BillingManager.CallbackHolder callbackHolder = this.callbackHolder;
        app.callback.ResultCallback callback = callbackHolder.callback;

        if (responseCode == 0) {
            Boolean bool = Boolean.TRUE;
            callback.onSuccess(bool);
            return;
        }

        // Each result other than OK is logged as an analytics event before the split, including
        // not-supported.
        Bundle bundle = new Bundle();
        bundle.putString("debug_message", result.getDebugMessage());
        ErrorReporter.logEvent(bundle, "p_err_subscriptions_supported_check");

        // Lack of support is an answer, not a failure, so SkuQueryCallback falls back to cached
        // details instead of failing.
        if (-2 == result.getResponseCode()) {
            ErrorReporter.log("Subscriptions are not supported");
            Boolean bool2 = Boolean.FALSE;
            callback.onSuccess(bool2);
        } else {
            ErrorReporter.log("Subscriptions supported check error - " + result.getDebugMessage());
            callback.onError(result);
        }
    }
}
