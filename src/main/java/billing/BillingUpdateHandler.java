/*
 * Turns Play Billing purchase updates into listener callbacks. register() hands this object to the
 * BillingConnector as a purchase listener, so the connector can pass results to
 * onPurchasesUpdated. onPurchasesUpdated posts each result to the main looper. An OK result is
 * accepted only when the first purchase is not pending and passes the PurchaseFilter. An accepted
 * purchase is acknowledged, the presenter's restorePurchases runs, the premium source is set, and
 * every listener gets onPurchaseSuccess. Other outcomes reach listeners as onPurchaseCancelled or,
 * through dispatchResult, as onPurchaseFailed.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.analytics.ErrorReporter;
import app.callback.EmptyResultCallback;
import app.callback.ResultCallback;
import app.di2.Modules;
import app.ui4.PurchaseFlowHandler;
import app.util2.BillingUtils;
import app.util2.PurchaseWrapper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import net.dordaren.data.exceptions.PurchaseException;
import billing.BillingManager2.PurchaseListener;

public class BillingUpdateHandler implements BillingManager2 {
    /**
     * A HashSet, so adding the same listener twice keeps one entry and it is called once per
     * outcome.
     */
    public final HashSet<PurchaseListener> listeners = new HashSet<>();
    /**
     * Bound to the main looper, so update results reach listeners on the main thread, in posting
     * order.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void register() {
        Modules.get(BillingConnector.class).addPurchaseListener(this);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        final BillingResult result = billingResult;
        Runnable updateTask = new Runnable() {
            @Override
            public final void run() {
                // Refers to the same listener set, not a copy.
                HashSet listenersCopy = listeners;
                BillingResult br = result;
                // Response code 0 is BillingResponseCode.OK in Play Billing.
                if (br.getResponseCode() == 0) {
                    List<Purchase> list = purchases;
                    // An OK result with a null or empty list is turned into a code-6 (ERROR)
                    // result, which is reported and then sent to listeners as a failure.
                    if (list == null || list.isEmpty()) {
                        BillingResult.Builder builder = BillingResult.newBuilder();
                        builder.setResponseCode(6);
                        builder.setDebugMessage("onPurchasesUpdated(): No purchases found!");
                        BillingResult error = builder.build();
                        ErrorReporter.report(new PurchaseException(error));
                        dispatchResult(error);
                        return;
                    } else {
                        // Only the first purchase is handled. Any extra purchases are only
                        // reported, not processed.
                        if (list.size() > 1) {
                            ErrorReporter.report(new Throwable("More than one purchase returned from onPurchaseUpdated!"));
                        }
                        ErrorReporter.log("Purchases success with " + list.size() + " purchases.");
                        Purchase purchase = list.get(0);
                        // A pending purchase (raw purchaseState 4) is rejected as waiting for
                        // payment. A missing field counts as purchased and passes this check.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            ErrorReporter.logEvent("p_err_purchase_waiting_for_payment");
                            BillingResult.Builder builder2 = BillingResult.newBuilder();
                            builder2.setResponseCode(6);
                            builder2.setDebugMessage("Purchase is not in PURCHASED payment state!");
                            BillingResult rejection = builder2.build();
                            dispatchResult(rejection);
                            return;
                        } else if (!Modules.get(PurchaseFilter.class).matches(purchase)) {
                            ErrorReporter.logEvent("p_err_bad_signature");
                            BillingResult.Builder builder3 = BillingResult.newBuilder();
                            builder3.setResponseCode(6);
                            builder3.setDebugMessage("Bad signature!");
                            BillingResult rejection = builder3.build();
                            dispatchResult(rejection);
                            return;
                        } else {
                            // Success steps: acknowledge the purchase, run the presenter's
                            // restorePurchases, and set the premium source from the purchase's
                            // single SKU. Listeners are notified next. Nothing here checks the
                            // acknowledgement's result before listeners hear of success.
                            Modules.get(PurchaseAcknowledger.class).acknowledgePurchase(new PurchaseWrapper(purchase), new EmptyResultCallback<>());
                            Modules.get(PurchasePresenter.class).restorePurchases();
                            Modules.get(PremiumService.class).setPremiumSource(BillingUtils.getSingleSku(purchase.getSkus()));
                            for (PurchaseListener listener : (HashSet<PurchaseListener>) listenersCopy) {
                                listener.onPurchaseSuccess();
                            }
                            return;
                        }
                    }
                } else {
                    int responseCode = br.getResponseCode();
                    // Code 1 (USER_CANCELED) goes to onPurchaseCancelled instead of
                    // onPurchaseFailed.
                    if (1 == responseCode) {
                        ErrorReporter.log("Purchases update cancelled by user.");
                        ErrorReporter.logEvent("p_ui_purchase_flow_user_canceled");
                        for (PurchaseListener listener : (HashSet<PurchaseListener>) listenersCopy) {
                            listener.onPurchaseCancelled();
                        }
                        return;
                    } else if (2 != responseCode) {
                        ErrorReporter.log("Purchase update error - " + br.getDebugMessage());
                        Bundle params = new Bundle();
                        params.putString("debug_message", br.getDebugMessage());
                        ErrorReporter.logEvent(params, "p_err_purchases_updated");
                    }
                    // The original BillingResult is passed through, so listeners see Play's own
                    // response code and message.
                    dispatchResult(br);
                }
            }
        };
        // Everything above runs later on the main thread, not on the caller's thread.
        mainHandler.post(updateTask);
    }

    @Override
    public final void launchPurchaseFlow(Activity activity, BillingFlowParams params) {
        // Holds the activity weakly because the client arrives asynchronously and the activity may
        // be gone by then.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Modules.get(BillingConnector.class).getBillingClientAsync(new ResultCallback<BillingClient, BillingResult>() {
            @Override
            public final void onError(BillingResult billingResult) {
                BillingResult error = billingResult;
                // If no billing client can be obtained, listeners get onPurchaseFailed with that
                // error.
                dispatchResult(error);
            }

            @Override
            public final void onSuccess(BillingClient wrapper) {
                BillingClient clientWrapper = wrapper;
                Activity activity = activityRef.get();
                // If the activity was collected in the meantime, listeners get a code-6 failure
                // and no flow is started.
                if (activity != null) {
                    ErrorReporter.log("Purchases flow started.");
                    // The BillingResult returned by launchBillingFlow is not used here.
                    clientWrapper.launchBillingFlow(activity, params);
                    return;
                }
                BillingResult.Builder builder = BillingResult.newBuilder();
                builder.setResponseCode(6);
                builder.setDebugMessage("Activity weak reference is null!");
                BillingResult nullError = builder.build();
                ErrorReporter.report(new PurchaseException(nullError));
                dispatchResult(nullError);
            }
        });
    }

    /**
     * Sends one failure result to every registered listener. It runs on whichever thread calls it,
     * so calls from launchPurchaseFlow's callback are not posted to the main looper.
     */
    public final void dispatchResult(BillingResult billingResult) {
        HashSet<PurchaseListener> listenersCopy = listeners;
        for (PurchaseListener listener : listenersCopy) {
            listener.onPurchaseFailed(billingResult);
        }
    }

    @Override
    public final void addListener(PurchaseFlowHandler listener) {
        // Adding a listener that is already present has no effect.
        listeners.add(listener);
    }

    @Override
    public final void removeListener(PurchaseFlowHandler listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }
}
