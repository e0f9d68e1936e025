/*
 * Declares loading a price for a result listener, purchasing a SKU and showing a purchase error.
 */
package billing;

import app.callback.ResultListener;

public interface PriceLoader extends PremiumService.PremiumListener {

    void fetchPrice(ResultListener<String> presenter);

    void purchaseSku(String formattedSubscriptionPrice);

    void showPurchaseError(String tag);

}
