/*
 * Second step of the purchase query. It holds the purchases from the first query and waits for a
 * subscription query.
 */
package app.callbacks;

import app.callback.ResultCallback;
import app.analytics.ErrorReporter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PurchasesCallback implements ResultCallback {

    public PurchasesCallback(SubscriptionsCallback owner, List<Purchase> purchases) {
        this.owner = owner;
        this.purchases = purchases;
    }

    public final SubscriptionsCallback owner;
    public final List purchases;

    /**
     * On error it reports the billing debug message and returns an empty list, dropping the
     * purchases from the first step as well.
     */
    @Override
    public final void onError(Object object) {
        BillingResult result = (BillingResult) object;
        ErrorReporter.report(new RuntimeException(result.getDebugMessage()));
        this.owner.callback.onResult(Collections.EMPTY_LIST);
    }

    /**
     * On success it returns the earlier purchases followed by the new ones. For example, 1 earlier
     * and 2 new purchases give a list of 3. lastPurchase becomes the first new purchase, or null
     * if this query found none.
     */
    @Override
    public final void onSuccess(Object object) {
        List purchases = (List) object;
        ArrayList purchaseList = new ArrayList();
        BaseBillingPresenter presenter = this.owner.owner;
        purchaseList.addAll(this.purchases);
        purchaseList.addAll(purchases);
        presenter.lastPurchase = purchases.isEmpty() ? null : (Purchase) purchases.get(0);
        this.owner.callback.onResult(purchaseList);
    }
}
