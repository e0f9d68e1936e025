/*
 * Runs PurchaseManager.processQueue over a list of purchases to query, starting from an empty
 * result list.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;

import app.callback.ResultCallback;

public final class PurchaseQueryTask implements BaseBillingManager.Task<List<SubscriptionPurchase>, BillingResult> {
    public final PurchaseManager repository;
    public final ArrayList purchaseList;

    public PurchaseQueryTask(PurchaseManager repository, ArrayList purchaseList) {
        this.repository = repository;
        this.purchaseList = purchaseList;
    }

    @Override
    public final void execute(ResultCallback<List<SubscriptionPurchase>, BillingResult> callback) {
        ArrayList list = new ArrayList<>();
        // Each run copies the list into a new deque and uses a new result list, so the task can
        // run again without the earlier run's state.
        ArrayDeque deque = new ArrayDeque<>(purchaseList);
        PurchaseManager.processQueue(repository, deque, list, callback);
    }
}
