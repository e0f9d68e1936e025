/*
 * Purchase presenter for free trials. checkPremium runs the free-trial calculation through
 * executeOrCache. showTrialReminder checks whether a subscribed user's first active subscription
 * is a trial. restorePurchases marks a trial as no longer possible.
 */
package billing;

import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.notification.ParamsKey;
import com.android.billingclient.api.BillingResult;
import net.dordaren.receivers.TrialReminderCallback;

public class FreeTrialManager extends BaseBillingManager implements PurchasePresenter {
    @Override
    public final void showTrialReminder(final TrialReminderCallback removeTaskHandler) {
        // A user who is not subscribed gets false straight away, with no query.
        if (Modules.get(PremiumService.class).isSubscribed()) {
            Modules.get(PurchaseQuerier.class).queryPurchases(
                    "subs",
                    new TrialPurchaseCheckCallback(removeTaskHandler));
        } else {
            removeTaskHandler.onResult(false);
        }
    }

    @Override
    public final void checkPremium(ResultCallback<Boolean, BillingResult> callback) {
        executeOrCache(new ParamsKey("isFreeTrialPossibleAsync"), callback, new FreeTrialCalculator());
    }

    @Override
    public final void restorePurchases() {
        // BillingUpdateHandler calls this after a successful purchase. From then on
        // FreeTrialCalculator returns this stored false without querying.
        AppPreferences.write(AppPreferences.subscriptionIsFreeTrialPossible, false);
    }
}
