/*
 * Starts a premium refresh from the in-app purchase results. It stores them and then queries
 * subscriptions, and SubscriptionsCallback continues the refresh. On error it ends the refresh
 * task at once, and no subscription query is made.
 */
package app.core2;

import com.android.billingclient.api.BillingResult;
import java.util.List;

import billing.PurchaseQuerier;
import app.callback.ResultCallback;
import app.di2.Modules;
import app.premium.PremiumStatus;

public final class InAppPurchasesCallback implements ResultCallback {
    public final PremiumRefresher.RefreshTask refreshTask;
    public final PremiumStatus.Purchases purchases;

    public InAppPurchasesCallback(PremiumStatus.Purchases purchases, PremiumRefresher.RefreshTask refreshTask) {
        this.purchases = purchases;

        this.refreshTask = refreshTask;
    }

    @Override
    public final void onError(Object obj) {
        BillingResult result = (BillingResult) obj;
        this.refreshTask.onComplete();
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // An empty list leaves any earlier inAppPurchases value in place instead of replacing it
        // with an empty list.
        if (!list.isEmpty()) {
            this.purchases.inAppPurchases = list;
        }
        // "subs" is the billing library's product type for subscriptions.
        Modules.get(PurchaseQuerier.class).queryPurchases("subs", new SubscriptionsCallback(this));
    }
}
