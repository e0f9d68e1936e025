/*
 * Decides whether a renewing purchase needs a new subscription state check and where to send it. A
 * check maps a SubscriptionPurchase through SubscriptionMapper.toPurchaseInfo, or sends any other
 * purchase to verifyPurchase. Both routes end in PremiumRestorerImpl.onSubscriptionState, while a
 * skipped check ends in onCheckSkipped. The last-refresh time read from AppPreferences decides
 * whether the state is stale.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import net.dordaren.data.purchases.AutoRenewingPurchase;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

public final class SubscriptionCheckCallback implements ResultCallback {
    public final PremiumRestorerImpl manager;
    public final boolean forceCheck;
    public final AutoRenewingPurchase purchase;
    public final ResultCallback callback;

    public SubscriptionCheckCallback(PremiumRestorerImpl manager, boolean forceCheck, AutoRenewingPurchase purchase, ResultCallback callback) {
        this.manager = manager;
        this.forceCheck = forceCheck;
        this.purchase = purchase;
        this.callback = callback;
    }

    @Override
    public final void onError(Object o) {
        BillingResult result = (BillingResult) o;
        callback.onError(result);
    }

    @Override
    public final void onSuccess(Object o) {
        // A free user with a renewing purchase or a stale last refresh is always checked; otherwise forceCheck decides.
        boolean shouldCheckPurchase = true;
        boolean isAutoRenewing = purchase.isAutoRenewing();

        if (isAutoRenewing && !PremiumRestorerImpl.isPremium()) {
            ErrorReporter.log("User is FREE, but has renewing subscription!");
        } else if (!isAutoRenewing
                || Math.abs(System.currentTimeMillis() - ((Long) AppPreferences.read(AppPreferences.subscriptionLastRefreshTime)).longValue()) <= PremiumRestorerImpl.REFRESH_INTERVAL_MS) {
            if (isAutoRenewing
                    || Math.abs(System.currentTimeMillis() - ((Long) AppPreferences.read(AppPreferences.subscriptionLastRefreshTime)).longValue()) <= PremiumRestorerImpl.REFRESH_INTERVAL_MS) {
                // Reached only for a fresh refresh with a purchase that is either not renewing or
                // renewing for a premium user. A premium user with a renewing purchase refreshed
                // within the interval is checked only if forceCheck is true.
                shouldCheckPurchase = forceCheck;
            }
        }

        if (shouldCheckPurchase) {
            AutoRenewingPurchase currentPurchase = purchase;
            if (currentPurchase instanceof SubscriptionPurchase) {
                PremiumRestorerImpl.onSubscriptionState(Modules.get(SubscriptionMapper.class).toPurchaseInfo((SubscriptionPurchase) currentPurchase), callback);
            } else {
                Modules.get(SubscriptionMapper.class).verifyPurchase(currentPurchase, new PurchaseResultCallback(manager, callback));
            }
        } else {
            PremiumRestorerImpl.onCheckSkipped(callback);
        }
    }
}
