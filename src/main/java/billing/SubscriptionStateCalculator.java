/*
 * Computes a SubscriptionState for one auto-renewing purchase. verifyPurchase asks the
 * PurchaseQuerier to restore history for the purchase's SKU and token, then maps the first
 * returned SubscriptionPurchase through toPurchaseInfo. toPurchaseInfo chooses the result from
 * four inputs: whether the expiry is still ahead, the auto-renew flag, the payment state and the
 * auto-resume time. Each two-argument result has 0 as its first value when the expiry is ahead and
 * 1 otherwise.
 */
package billing;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.Modules;
import app.di2.Pair2;
import com.android.billingclient.api.BillingResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.dordaren.data.purchases.AutoRenewingPurchase;
import net.dordaren.data.purchases.SubscriptionState;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

public class SubscriptionStateCalculator implements SubscriptionMapper {
    @Override
    public final void verifyPurchase(final AutoRenewingPurchase purchaseInfo, final ResultCallback<SubscriptionState, BillingResult> resultCallback) {
        ErrorReporter.log("Calculate subscription state STARTED.");
        // Sends a one-element list pairing the SKU with the purchase token.
        Modules.get(PurchaseQuerier.class).restoreHistory(
                new ArrayList<>(Arrays.asList(new Pair2<>(purchaseInfo.getSku(), purchaseInfo.getPurchaseToken()))),
                new ResultCallback<List<SubscriptionPurchase>, BillingResult>() {
                    @Override
                    public final void onError(BillingResult billingResult) {
                        BillingResult error = billingResult;
                        resultCallback.onError(error);
                    }

                    @Override
                    public final void onSuccess(List<SubscriptionPurchase> results) {
                        List<SubscriptionPurchase> purchases = results;
                        // Only the first result is used. An empty list becomes a code-6 error
                        // instead of a state.
                        if (!purchases.isEmpty()) {
                            SubscriptionState resultState = toPurchaseInfo(purchases.get(0));
                            ErrorReporter.log("Calculate subscription state FINISHED with state " + resultState.state + ", " + resultState.subState);
                            resultCallback.onSuccess(resultState);
                            return;
                        }
                        BillingResult.Builder builder = BillingResult.newBuilder();
                        builder.setResponseCode(6);
                        builder.setDebugMessage("Internal error occurred - purchase not found!");
                        resultCallback.onError(builder.build());
                    }
                });
    }

    @Override
    public final SubscriptionState toPurchaseInfo(SubscriptionPurchase purchase) {
        long now = System.currentTimeMillis();
        long expiryMillis = purchase.getExpiryTimeMillis();
        // An expiry exactly equal to now counts as expired.
        if (expiryMillis > now) {
            if (!purchase.isAutoRenewing()) {
                // Unexpired and not auto-renewing: this is the only result that keeps the expiry
                // time and SKU, and it uses value 8.
                return new SubscriptionState(expiryMillis, purchase.getSku(), 0, 8);
            } else if (3 == purchase.getPaymentState()) {
                return new SubscriptionState(0, 3);
            } else if (2 == purchase.getPaymentState()) {
                return new SubscriptionState(0, 4);
            } else if (purchase.getPaymentState() == 0) {
                return new SubscriptionState(0, 5);
            } else if (1 == purchase.getPaymentState()) {
                if (purchase.getAutoResumeTimeMillis() > now) {
                    return new SubscriptionState(0, 7);
                }
                return new SubscriptionState(0, 6);
            } else {
                // Any other payment state is reported and treated like payment state 1 with no
                // pending resume.
                ErrorReporter.report(new IllegalStateException("Unspecified payment state!"));
                return new SubscriptionState(0, 6);
            }
        } else if (purchase.isAutoRenewing()) {
            if (1 == purchase.getPaymentState()) {
                if (purchase.getAutoResumeTimeMillis() > now) {
                    return new SubscriptionState(1, 2);
                }
                ErrorReporter.report(new IllegalStateException("Expiring in the past, renewing, but auto-resume time in the past!"));
                return new SubscriptionState(1, 0);
            } else if (purchase.getPaymentState() == 0) {
                return new SubscriptionState(1, 1);
            } else {
                ErrorReporter.report(new IllegalStateException("Expiring in the past, unknown payment state!"));
                return new SubscriptionState(1, 0);
            }
        }
        // Expired and not auto-renewing always gives (1, 0). A cancel reason of -1 is only
        // reported first.
        if (-1 == purchase.getCancelReason()) {
            ErrorReporter.report(new IllegalStateException("Canceled, but without canceled reason!"));
            return new SubscriptionState(1, 0);
        }
        return new SubscriptionState(1, 0);
    }
}
