/*
 * When onHide runs for a user who is not subscribed, SKU details are queried for every
 * PurchaseCard and the presenter's checkPremium runs, and both results are ignored. The purchase
 * update handler is registered whether or not the user is subscribed.
 */
package billing;

import app.callback.EmptyResultCallback;
import app.di2.Modules;
import java.util.Arrays;

public class PremiumStartupTask implements BillingFeature {
    @Override
    public final void onHide() {
        if (!Modules.get(PremiumService.class).isSubscribed()) {
            Modules.get(SkuDetailsQuerier.class).querySkuDetails(
                    Arrays.asList(net.dordaren.data.entities.PurchaseCard.values()),
                    new EmptyResultCallback<>());
            Modules.get(PurchasePresenter.class).checkPremium(new EmptyResultCallback<>());
        }
        Modules.get(BillingManager2.class).register();
    }
}
