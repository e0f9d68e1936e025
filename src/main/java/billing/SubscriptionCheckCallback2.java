/*
 * Final step of the trial reminder check. It turns the subscription state computed for the first
 * active purchase into true or false for the TrialReminderCallback held by its parent. Errors
 * answer false.
 */
package billing;

import app.callback.ResultCallback;
import com.android.billingclient.api.BillingResult;
import net.dordaren.data.purchases.SubscriptionState;

public final class SubscriptionCheckCallback2 implements ResultCallback<SubscriptionState, BillingResult> {
    public final TrialPurchaseCheckCallback parent;

    public SubscriptionCheckCallback2(TrialPurchaseCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(BillingResult error) {
        parent.callback.onResult(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(SubscriptionState purchaseState) {
        SubscriptionState subState = purchaseState;
        TrialPurchaseCheckCallback checkCallback = parent;
        // Only state 0 with subState 4 counts as a trial. toPurchaseInfo builds
        // SubscriptionState(0, 4) for an unexpired, auto-renewing purchase with payment state 2.
        boolean isTrial = subState.state == 0 && 4 == subState.subState;
        checkCallback.callback.onResult(isTrial);
    }
}
