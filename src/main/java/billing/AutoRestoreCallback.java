/*
 * Completion handler for an automatic premium restore. It records the time of the attempt on
 * success and on failure, and it only logs the outcome.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.AppPreferences;

import com.android.billingclient.api.BillingResult;

public final class AutoRestoreCallback implements ResultCallback<Boolean, BillingResult> {
    @Override
    public final void onSuccess(Boolean restored) {
        AppPreferences.write(AppPreferences.lastTimePremiumAutoRestoreWasPerformed, System.currentTimeMillis());
        ErrorReporter.log("Auto-restore finishes with success.");
    }

    @Override
    public final void onError(BillingResult result) {
        // The timestamp is written on failure too, so AutoRestoreTask does not retry a failing
        // restore before its interval has passed.
        AppPreferences.write(AppPreferences.lastTimePremiumAutoRestoreWasPerformed, System.currentTimeMillis());
        // Code 2 is logged as a connectivity issue, and every other error code is logged as a
        // server issue.
        if (2 == result.getResponseCode()) {
            ErrorReporter.log("Auto-restore finishes with connectivity issue.");
        } else {
            ErrorReporter.log("Auto-restore finishes with server issue.");
        }
    }
}
