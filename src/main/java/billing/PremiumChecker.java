/*
 * Gives a ResultHandler its premium result: a service that is not subscribed reports 0 at once;
 * otherwise in-app purchases are queried and InAppCheckCallback reports.
 */
package billing;

import app.di2.Modules;
import app.listeners.ResultHandler;

public class PremiumChecker implements PremiumResultListener {
    @Override
    public final void onResult(ResultHandler resultHandler) {
        if (Modules.get(PremiumService.class).isSubscribed()) {
            Modules.get(PurchaseQuerier.class).queryPurchases("inapp", new InAppCheckCallback(this, resultHandler));
        } else {
            resultHandler.onResult(0);
        }
    }
}
