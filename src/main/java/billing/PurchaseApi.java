package billing;

import net.dordaren.data.purchases.retrofit.InAppPurchase;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

/**
 * Each lookup fills the path placeholders from its arguments. In-app products and subscriptions
 * use separate paths.
 */
public interface PurchaseApi {
    @cn.f_2("products/{productId}/tokens/{token}")
    an.d_2<InAppPurchase> getInAppPurchase(@cn.s_2("productId") String productId, @cn.s_2("token") String token);

    @cn.f_2("subscriptions/{subscriptionId}/tokens/{token}")
    an.d_2<SubscriptionPurchase> getSubscriptionPurchase(@cn.s_2("subscriptionId") String subscriptionId, @cn.s_2("token") String token);
}
