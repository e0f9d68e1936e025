/*
 * The task that PurchaseAcknowledgerImpl hands to runTask for one acknowledgement, pairing the
 * acknowledger with the purchase to acknowledge.
 */
package billing;

import app.callback.ResultCallback;
import app.di2.Modules;

import com.android.billingclient.api.BillingResult;

import net.dordaren.data.purchases.AcknowledgeablePurchase;

public final class AcknowledgeStep implements BaseBillingManager.Task<Void, BillingResult> {
    public final PurchaseAcknowledgerImpl acknowledger;
    public final AcknowledgeablePurchase purchase;

    public AcknowledgeStep(PurchaseAcknowledgerImpl purchaseAcknowledgerImpl, AcknowledgeablePurchase acknowledgeablePurchase) {
        this.acknowledger = purchaseAcknowledgerImpl;
        this.purchase = acknowledgeablePurchase;
    }

    @Override
    public final void execute(ResultCallback<Void, BillingResult> resultCallback) {
        // The client is obtained asynchronously. AcknowledgeStartedCallback then either issues the
        // acknowledge call or forwards the connection error to resultCallback.
        Modules.get(BillingConnector.class).getBillingClientAsync(new AcknowledgeStartedCallback(this, resultCallback));
    }
}
