package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import app.util2.AutoRenewComparator;
import app.util2.BillingUtils;
import app.util2.PurchaseWrapper;
import net.dordaren.data.purchases.AutoRenewingPurchase;
import net.dordaren.data.purchases.PurchaseResult;
import net.dordaren.data.purchases.SubscriptionState;
import net.dordaren.data.purchases.retrofit.InAppPurchase;

/**
 * Restores premium from what the store knows: an owned in-app purchase, else an owned
 * subscription (checked on the purchase server), else the first purchase in the history that the
 * server confirms. Premium is granted only from such a confirmed purchase; when none is found the
 * stored premium is recorded as expired.
 */
public class PremiumRestorerImpl extends BaseBillingManager implements PremiumRestorer {
    /** A renewing subscription is checked on the server again only after this much time. */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);

    /** Whether the stored state is premium. */
    public static boolean isPremium() {
        return Modules.get(PremiumService.class).isSubscribed();
    }

    /**
     * Applies a checked subscription: an active one keeps (or restores) premium with its expiry,
     * any other state ends a stored premium. The callback gets whether premium is active.
     */
    public static void onSubscriptionState(SubscriptionState state, ResultCallback callback) {
        AppPreferences.write(AppPreferences.subscriptionLastRefreshTime, System.currentTimeMillis());
        ErrorReporter.log("Restore found subscription - " + state);
        if (state.state == 0) {
            Modules.get(PremiumState.class).activatePremium(state.expiration, state.expirySku);
            if (!isPremium()) {
                Modules.get(PremiumService.class).refreshPremiumStatus();
            }
            callback.onSuccess(Boolean.TRUE);
            return;
        }
        endPremium();
        callback.onSuccess(Boolean.FALSE);
    }

    /** A renewing subscription checked recently keeps the stored state as it is. */
    public static void onCheckSkipped(ResultCallback callback) {
        ErrorReporter.log("Restore skipped the subscription check, checked recently.");
        callback.onSuccess(Boolean.valueOf(isPremium()));
    }

    /** Records a stored premium that no purchase confirms any more as expired. */
    public static void endPremium() {
        if (isPremium()) {
            Modules.get(PremiumState.class).onPremiumExpired2();
        }
    }

    @Override
    public final void restorePurchases(boolean isAutoRestore, ResultCallback<Boolean, BillingResult> callback) {
        ErrorReporter.log("Restore purchases STARTED, automatic - " + isAutoRestore);
        runTask(RESTORE_TAG, callback, new BaseBillingManager.Task<Boolean, BillingResult>() {
            @Override
            public void execute(ResultCallback<Boolean, BillingResult> answer) {
                restoreInApp(!isAutoRestore, answer);
            }
        });
    }

    /** A restore can be started while none is running. */
    @Override
    public final boolean canRestorePurchases() {
        synchronized (pendingCallbacks) {
            return !pendingCallbacks.containsKey(RESTORE_TAG);
        }
    }

    /** First step: an owned, paid in-app purchase restores premium at once. */
    public final void restoreInApp(boolean forceCheck, ResultCallback<Boolean, BillingResult> answer) {
        Modules.get(PurchaseQuerier.class).queryPurchases(BillingClient.SkuType.INAPP, new ResultCallback<List<Purchase>, BillingResult>() {
            @Override
            public void onError(BillingResult result) {
                answer.onError(result);
            }

            @Override
            public void onSuccess(List<Purchase> purchases) {
                if (!BillingUtils.removePendingPurchases(purchases).isEmpty()) {
                    ErrorReporter.log("Restore found an in-app purchase.");
                    restored(answer);
                    return;
                }
                restoreSubscription(forceCheck, answer);
            }
        });
    }

    /** Second step: the owned subscription, renewing ones first, is checked on the server. */
    public final void restoreSubscription(boolean forceCheck, ResultCallback<Boolean, BillingResult> answer) {
        Modules.get(PurchaseQuerier.class).queryPurchases(BillingClient.SkuType.SUBS, new ResultCallback<List<Purchase>, BillingResult>() {
            @Override
            public void onError(BillingResult result) {
                answer.onError(result);
            }

            @Override
            public void onSuccess(List<Purchase> purchases) {
                ArrayList owned = BillingUtils.removePendingPurchases(purchases);
                if (!owned.isEmpty()) {
                    Collections.sort(owned, new AutoRenewComparator());
                    checkSubscription(forceCheck, new PurchaseWrapper(owned.get(0)), answer);
                    return;
                }
                restoreFromHistory(answer);
            }
        });
    }

    /** Checks one subscription once a billing client is connected. */
    public final void checkSubscription(boolean forceCheck, AutoRenewingPurchase purchase, ResultCallback<Boolean, BillingResult> answer) {
        Modules.get(BillingConnector.class).getBillingClientAsync(new SubscriptionCheckCallback(this, forceCheck, purchase, answer));
    }

    /** Last step: the newest purchase in the history that the server confirms. */
    public final void restoreFromHistory(ResultCallback<Boolean, BillingResult> answer) {
        PurchaseManager purchases = (PurchaseManager) Modules.get(PurchaseQuerier.class);
        purchases.queryAllHistoryPurchases(new PurchaseCallback() {
            @Override
            public void onError(BillingResult result) {
                answer.onError(result);
            }

            @Override
            public void onSuccess(List<Pair2<String, PurchaseHistoryRecord>> history) {
                PurchaseManager.queryFirstValidHistoryPurchase(purchases, new ArrayList<>(history), new ResultCallback<PurchaseResult, BillingResult>() {
                    @Override
                    public void onError(BillingResult result) {
                        answer.onError(result);
                    }

                    @Override
                    public void onSuccess(PurchaseResult result) {
                        if (!result.hasValue) {
                            ErrorReporter.log("Restore found nothing to restore.");
                            endPremium();
                            answer.onSuccess(Boolean.FALSE);
                        } else if (result.value instanceof InAppPurchase) {
                            restored(answer);
                        } else {
                            checkSubscription(true, (AutoRenewingPurchase) result.value, answer);
                        }
                    }
                });
            }
        });
    }

    /** A confirmed in-app purchase: premium is restored unless it is already stored. */
    public final void restored(ResultCallback<Boolean, BillingResult> answer) {
        if (!isPremium()) {
            Modules.get(PremiumService.class).refreshPremiumStatus();
        }
        answer.onSuccess(Boolean.TRUE);
    }
}
