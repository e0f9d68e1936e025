/*
 * Asynchronous billing queries covering all history, history or current purchases for one skuType,
 * and a restore from a list of purchases. Each query finishes through a callback.
 */
package billing;

import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.List;

public interface PurchaseQuerier extends ActionListener {
    /**
     * Collects the in-app and subscription purchase history, newest first.
     */
    void queryAllHistoryPurchases(PurchaseCallback purchaseCallback);

    /**
     * skuType takes the billing library's type strings, such as the "subs" that
     * HistoryPurchasesCallback passes.
     */
    void queryPurchaseHistory(String skuType, ResultCallback<List<PurchaseHistoryRecord>, BillingResult> resultCallback);

    void queryPurchases(String skuType, ResultCallback<List<Purchase>, BillingResult> resultCallback);

    /**
     * Both the list and the callback are raw types here, so implementations must agree with
     * callers on their element and result types.
     */
    void restoreHistory(ArrayList purchases, ResultCallback resultCallback);
}
