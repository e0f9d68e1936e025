/*
 * Contract for acknowledging one purchase asynchronously. Completion is reported through a
 * callback that carries no value on success and a BillingResult on failure.
 */
package billing;

import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;

import net.dordaren.data.purchases.AcknowledgeablePurchase;

public interface PurchaseAcknowledger extends ActionListener {
    void acknowledgePurchase(AcknowledgeablePurchase acknowledgeablePurchase, ResultCallback<Void, BillingResult> resultCallback);
}
