/*
 * Retrofit interface for looking up one purchase by product or subscription ID and purchase token.
 * Each method returns a Call that still has to be executed or enqueued, and both path values are
 * placed into the URL.
 */
package billing;

import net.dordaren.data.purchases.retrofit.InAppPurchase;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PurchaseApi {
    @GET("products/{productId}/tokens/{token}")
    Call<InAppPurchase> getInAppPurchase(@Path("productId") String productId, @Path("token") String token);

    @GET("subscriptions/{subscriptionId}/tokens/{token}")
    Call<SubscriptionPurchase> getSubscriptionPurchase(@Path("subscriptionId") String subscriptionId, @Path("token") String token);
}
