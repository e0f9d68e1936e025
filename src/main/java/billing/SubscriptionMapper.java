/*
 * Contract for turning server subscription data into a SubscriptionState, either directly from a
 * SubscriptionPurchase or asynchronously by verifying an auto-renewing purchase.
 */
package billing;

import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;

import net.dordaren.data.purchases.AutoRenewingPurchase;
import net.dordaren.data.purchases.SubscriptionState;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

public interface SubscriptionMapper {
    SubscriptionState toPurchaseInfo(SubscriptionPurchase subscriptionPurchase);

    void verifyPurchase(AutoRenewingPurchase autoRenewingPurchase, ResultCallback<SubscriptionState, BillingResult> resultCallback);
}
