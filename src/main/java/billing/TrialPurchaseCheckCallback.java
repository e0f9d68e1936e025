/*
 * Middle step of the trial reminder check. It receives the active subscription purchases and asks
 * the SubscriptionMapper to compute the first one's state, with the answer coming back through
 * SubscriptionCheckCallback2. No purchases or a query error give false to the
 * TrialReminderCallback.
 */
package billing;

import app.callback.ResultCallback;
import app.util2.PurchaseWrapper;
import app.di2.Modules;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;
import net.dordaren.receivers.TrialReminderCallback;

public final class TrialPurchaseCheckCallback implements ResultCallback<List<Purchase>, BillingResult> {
    /**
     * SubscriptionCheckCallback2 reads this to deliver the final answer.
     */
    public final TrialReminderCallback callback;

    public TrialPurchaseCheckCallback(TrialReminderCallback parent) {
        callback = parent;
    }

    @Override
    public final void onError(BillingResult error) {
        callback.onResult(false);
    }

    @Override
    public final void onSuccess(List<Purchase> result) {
        List<Purchase> purchases = result;
        if (!purchases.isEmpty()) {
            // Only the first active purchase is checked for a trial.
            Modules.get(SubscriptionMapper.class).verifyPurchase(new PurchaseWrapper(purchases.get(0)), new SubscriptionCheckCallback2(this));
        } else {
            callback.onResult(false);
        }
    }
}
