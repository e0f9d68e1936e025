/*
 * Runs once BillingConnector has a BillingClient for an acknowledgement. It builds acknowledge
 * params from the token of the purchase held by the owning step and sends the request, and
 * AcknowledgeCallback reports the answer. If getting a client fails, the error goes straight to
 * the caller's callback.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeStartedCallback implements ResultCallback<BillingClient, BillingResult> {
    public final ResultCallback<Void, BillingResult> callback;
    public final AcknowledgeStep step;

    public AcknowledgeStartedCallback(AcknowledgeStep acknowledgeStep, ResultCallback<Void, BillingResult> callback) {
        this.step = acknowledgeStep;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BillingClient billingService) {
        ErrorReporter.log("Acknowledge started.");
        String purchaseToken = this.step.purchase.getPurchaseToken();
        // PurchaseAcknowledgerImpl rejects empty tokens before it creates a step, so this only
        // fires if the token reads null once the client is ready. It is thrown, not passed to
        // callback.onError.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams skuTypeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingService.acknowledgePurchase(skuTypeParams, new AcknowledgeCallback(this));
    }

    @Override
    public final void onError(BillingResult result) {
        this.callback.onError(result);
    }
}
