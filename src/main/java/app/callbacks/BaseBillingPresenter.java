/*
 * Base presenter for billing screens. register checks that billing and the network are available
 * and asks whether subscriptions are supported. It then queries details for the subclass's SKU
 * list through SkuDetailsHandler and PurchaseSetupCallback. launchBillingFlow builds purchase
 * parameters from skuDetailsMap and lastPurchase. restorePurchases reports through a shared
 * callback that sets errorMessageRes and notifies observers. The attached flag gates both that
 * callback and launchBillingFlow; register clears it, and destroy clears it and unregisters the
 * restore callback.
 */
package app.callbacks;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import billing.BillingConnector;
import billing.PremiumRestorer;
import billing.SkuDetailsQuerier;
import app.di2.Modules;
import app.listeners.TrackedBaseActivity;
import com.android.billingclient.api.BillingFlowParams;
import app.callback.ResultCallback;
import app.util2.BillingUtils;
import app.util2.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;

public abstract class BaseBillingPresenter extends BaseController implements FastTimerView {

    public static final int NONE;
    public List<Purchase> purchases = Collections.emptyList();
    /**
     * When set, buying a subscription replaces this purchase's token rather than adding a separate
     * subscription.
     */
    public Purchase lastPurchase = null;
    /**
     * Raw map from PurchaseCard to SkuDetails; lookups return Object and are cast to SkuDetails
     * where read.
     */
    public final HashMap skuDetailsMap = new HashMap();
    public Boolean billingReady = null;
    /**
     * While false, restore results are dropped and launchBillingFlow reports an error instead of
     * building parameters.
     */
    public boolean attached = false;
    /**
     * String resource id of the message to show; 0 means no error. getErrorMessage reads it and
     * clearError resets it.
     */
    public int errorMessageRes = 0;
    /**
     * Kept in a field so destroy can remove this same instance from PremiumRestorer.
     */
    public final ResultCallback restoreCallback = new ResultCallback() {
        @Override
        public void onError(Object error) {
            if (BaseBillingPresenter.this.attached) {
                errorMessageRes = R.string.error_occurred_check_connectivity_and_try_again_later;
                notifyObservers();
            }
        }

        @Override
        public void onSuccess(Object result) {
            // Only FALSE sets the nothing-to-restore message; TRUE or null leaves any earlier
            // error in place, but still notifies.
            Boolean restored = (Boolean) result;
            if (BaseBillingPresenter.this.attached) {
                if (Boolean.FALSE.equals(restored)) {
                    errorMessageRes = R.string.purchase_nothing_to_restore_title;
                }

                notifyObservers();
            }
        }
    };

    static {
        NONE = 0;
    }

    @Override
    public final void restorePurchases() {
        ErrorReporter.logEvent("p_ui_restore_purchases_clicked");
        PremiumRestorer billingAccessRestorer = Modules.get(PremiumRestorer.class);
        billingAccessRestorer.restorePurchases(true, this.restoreCallback);
        // Notifies straight away as well as from the callback, so observers update once at the
        // start and again when the result arrives.
        notifyObservers();
    }

    @Override
    public final void clearError() {
        errorMessageRes = 0;
    }

    @Override
    public final String getErrorMessage(TrackedBaseActivity ib) {
        // Returns null when no error is set; otherwise it resolves the resource through the given
        // activity.
        int stringRes = errorMessageRes;
        if (stringRes == 0) {
            return null;
        } else {
            return ib.getString(stringRes);
        }
    }

    @Override
    public final void destroy() {
        attached = false;
        Modules.get(PremiumRestorer.class).removeListener(restoreCallback);
    }

    @Override
    public final void close() {
        // Dismissing the screen releases it the same way as destroy.
        destroy();
    }

    public void register(Context context, FastTimerView.FastListener listener) {
        // Cleared at the start of each registration, so restore results and launchBillingFlow are
        // refused until the flag is set again.
        attached = false;
        // With no billing service, onInput gets null; with no network, onConfirm is called. Both
        // return before the billing connector is contacted.
        if (!BillingUtils.isBillingServiceAvailable(context)) {
            listener.onInput(null);
            return;
        }
        if (!NetworkUtil.isNetworkConnected(context)) {
            listener.onConfirm();
            return;
        }
        Modules.get(BillingConnector.class).checkSubscriptionsSupported(new ResultCallback() {
            @Override
            public void onError(Object error) {
                // The error object is assumed to be a BillingResult; its debug message is passed
                // on to onInput.
                BillingResult billingResult = (BillingResult) error;
                listener.onInput(billingResult.getDebugMessage());
            }

            @Override
            public void onSuccess(Object result) {
                Boolean subscriptionsSupported = (Boolean) result;
                // Null and false both count as unsupported.
                if (Boolean.TRUE.equals(subscriptionsSupported)) {
                    PurchaseSetupCallback callback = new PurchaseSetupCallback(new InAppSetupOwner(BaseBillingPresenter.this, listener));
                    int none = BaseBillingPresenter.NONE;
                    // The same list goes to both the querier and the handler, so the handler gets
                    // the cards that were requested.
                    List<PurchaseCard> skus = BaseBillingPresenter.this.getSubscriptionSkus();
                    Modules.get(SkuDetailsQuerier.class).querySkuDetails(skus, new SkuDetailsHandler(BaseBillingPresenter.this, skus, callback));
                } else {
                    listener.onInput("Subscriptions are not possible.");
                }
            }
        });
    }

    public abstract List<PurchaseCard> getSubscriptionSkus();

    public final void launchBillingFlow(PurchaseCard sku, FastTimerView.ResultListener listener) {
        if (attached) {
            // Each failure case reports a fixed message to onError rather than throwing: not
            // attached, no card given, or no cached details for the card.
            if (sku != null) {
                SkuDetails skuDetails = (SkuDetails) skuDetailsMap.get(sku);
                if (skuDetails != null) {

                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
                    // Switching subscriptions hands the old purchase token on, replaced without
                    // proration. The library's builder checks the token.
                    if (sku.isSubscription()) {
                        // Read into a local once, so the null check and the token read see the
                        // same purchase.
                        final Purchase lastPurchase = this.lastPurchase;
                        if (lastPurchase != null) {
                            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(lastPurchase.getPurchaseToken())
                                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION)
                                    .build());
                        }
                    }
                    listener.onPurchase(builder.build());
                } else {
                    listener.onError("Sku details is null. Should not happen!");
                }
            } else {
                listener.onError("Purchase not selected. Should not happen!");
            }
        } else {
            listener.onError("Billing module is not initialized yet. Should not happen!");
        }
    }

    public final SkuDetails getSkuDetails(PurchaseCard sku) {
        return (SkuDetails) skuDetailsMap.get(sku);
    }
}
