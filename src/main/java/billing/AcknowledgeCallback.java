/*
 * Receives the Play Billing answer to a purchase acknowledgement and hands it back to the caller
 * waiting in the AcknowledgeStartedCallback. A response code of 0 completes the caller with null.
 * Any other code is logged, sent as an analytics event with its debug message, and passed on as
 * the error.
 */
package billing;

import android.os.Bundle;

import app.analytics.ErrorReporter;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final AcknowledgeStartedCallback startedCallback;

    public AcknowledgeCallback(AcknowledgeStartedCallback acknowledgeStartedCallback) {
        this.startedCallback = acknowledgeStartedCallback;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult result) {
        // Posting to the acknowledger's main-looper handler means the caller's callback runs on
        // the main thread, whatever thread the billing library answers on.
        this.startedCallback.step.acknowledger.handler.post(new Runnable() {
            @Override
            public final void run() {
                if (result.getResponseCode() == 0) {
                    ErrorReporter.log("Acknowledge success.");
                    AcknowledgeCallback.this.startedCallback.callback.onSuccess(null);
                    return;
                }
                ErrorReporter.log("Acknowledge error - " + result.getDebugMessage());
                ErrorReporter.log("Acknowledge error code - " + result.getResponseCode());
                // The debug message also goes into the event bundle, so it is recorded with the
                // p_err_acknowledge_purchase event as well as in the log.
                Bundle bundle = new Bundle();
                bundle.putString("debug_message", result.getDebugMessage());
                ErrorReporter.logEvent(bundle, "p_err_acknowledge_purchase");
                AcknowledgeCallback.this.startedCallback.callback.onError(result);
            }
        });
    }
}
