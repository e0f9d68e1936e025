/*
 * Tracks where a premium purchase started and reports premium status. purchaseSku attaches the
 * source stored by showPurchaseError to the subscription event it logs. fetchPrice yields "Free"
 * when the service is not subscribed, or else a label from the purchase queries.
 */
package billing;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Modules;
import app.settings2.AppSetting;
import app.core2.ScreenView;

public class PremiumStatusProvider implements PriceLoader {
    /**
     * Stays set across purchases until it is replaced; null or empty is logged as "N/A".
     */
    public String buyPremiumSource = null;

    @Override
    public final void showPurchaseError(String str) {
        this.buyPremiumSource = str;
    }

    @Override
    public final void purchaseSku(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("buy_premium_source", TextUtils.isEmpty(this.buyPremiumSource) ? "N/A" : this.buyPremiumSource);
        bundle.putString("sku", str);
        ErrorReporter.logEvent(bundle, "p_be_premium_subscribed");
    }

    @Override
    public final void fetchPrice(ResultListener<String> resultListener) {
        if (Modules.get(PremiumService.class).isSubscribed()) {
            Modules.get(PurchaseQuerier.class).queryPurchases("inapp", new InAppStatusCallback(resultListener));
        } else {
            resultListener.onResult("Free");
        }
    }

    @Override
    public final void onPremiumSubscribed() {
        Modules.get(ScreenView.class).showError(AppSetting.PREMIUM_STATUS);
    }
}
