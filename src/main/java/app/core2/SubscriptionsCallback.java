/*
 * Continues a premium refresh after InAppPurchasesCallback and stores the subscription purchases.
 * If there are any, each SKU is paired with its purchase token and sent to restoreHistory, and
 * PurchasesProcessedCallback follows. With no subscriptions, or on error, the refresh task ends
 * here.
 */
package app.core2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billing.PurchaseQuerier;
import app.callback.ResultCallback;
import app.di2.Modules;
import app.di2.Pair2;

public final class SubscriptionsCallback implements ResultCallback {
    public final InAppPurchasesCallback parent;

    public SubscriptionsCallback(InAppPurchasesCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Object obj) {
        BillingResult result = (BillingResult) obj;
        this.parent.refreshTask.onComplete();
    }

    @Override
    public final void onSuccess(Object obj) {
        List<Purchase> list = (List) obj;
        // Unlike the in-app step, an empty list does replace the stored subscriptions.
        this.parent.purchases.subscriptions = list;
        if (!list.isEmpty()) {
            // One pair for each element of purchase.getSkus(), paired with that purchase's a().
            ArrayList arrayList = new ArrayList();
            for (Purchase purchase : list) {
                Iterator<String> it = purchase.getSkus().iterator();
                while (it.hasNext()) {
                    // For example, one purchase with two SKUs and another with one SKU give three
                    // pairs, and the first two pairs share a token.
                    arrayList.add(new Pair2(it.next(), purchase.getPurchaseToken()));
                }
            }
            Modules.get(PurchaseQuerier.class).restoreHistory(arrayList, new PurchasesProcessedCallback(this));
            // The early return keeps refreshTask.onComplete from running on this path.
            return;
        }
        this.parent.refreshTask.onComplete();
    }
}
