/*
 * Answers SKU details requests from a cache that billing queries fill. querySkuDetails queries
 * missing in-app SKUs first, then checks subscription support and, if supported, queries missing
 * subscription SKUs. Finally deliverSkuDetails reads each card's details out of the cache. Query
 * steps report only success or failure, and the details travel through skuDetailsCache. An error
 * at any stage goes to the original callback.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.Modules;
import app.notification.ParamsKey;
import net.dordaren.data.entities.PurchaseCard;

public class SkuDetailsRepository extends BaseBillingManager implements SkuDetailsQuerier {
    /**
     * SkuDetailsDispatcher uses this handler to move query results onto the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a SKU string to its SkuDetails and grows as queries succeed.
     */
    public final HashMap skuDetailsCache = new HashMap<>();

    /**
     * Keeps the order of the cards and leaves out any card whose details are missing, after
     * logging it. For cards A, B and C with only A and C cached, the result is [A, C].
     */
    public static void deliverSkuDetails(SkuDetailsRepository repository, List skus, ResultCallback callback) {
        ArrayList result = new ArrayList<>();
        for (Object obj : skus) {
            PurchaseCard card = (PurchaseCard) obj;
            SkuDetails details = (SkuDetails) repository.skuDetailsCache.get(card.sku);
            if (details != null) {
                result.add(details);
            } else {
                ErrorReporter.log("SkuDetails are not in cache after query!");
            }
        }
        ErrorReporter.log("Query sku details FINISHED with " + result.size() + " found details.");
        callback.onSuccess(result);
    }

    /** After the in-app query, checks subscription support before querying subscription SKUs. */
    public static class SkuQueryTask implements ResultCallback {
        public final SkuDetailsRepository repository;
        public final List skus;
        public final ResultCallback callback;

        public SkuQueryTask(SkuDetailsRepository repository, List skus, ResultCallback callback) {
            this.repository = repository;
            this.skus = skus;
            this.callback = callback;
        }

        @Override
        public final void onError(Object o) {
            BillingResult result = (BillingResult) o;
            callback.onError(result);
        }

        @Override
        public final void onSuccess(Object o) {
            // The in-app stage delivers no value; only its success matters before moving on.
            Modules.get(BillingConnector.class).checkSubscriptionsSupported(new SkuQueryCallback(this));
        }
    }

    public final void querySkuDetailsNotCached(List<PurchaseCard> purchases, String skuType, ResultCallback<Void, BillingResult> callback) {
        ErrorReporter.log("Query non-cached sku details STARTED for sku type " + skuType + " and " + purchases.size() + " purchases.");

        // Filter purchases by type
        ArrayList filteredPurchases = new ArrayList<>();
        for (PurchaseCard purchase : purchases) {
            if (purchase.type.equals(skuType)) {
                filteredPurchases.add(purchase);
            }
        }

        // Find non-cached SKUs
        ArrayList nonCachedPurchases = new ArrayList<>();
        for (Object obj : filteredPurchases) {
            PurchaseCard purchase = (PurchaseCard) obj;
            // Cards A (inapp, cached), B (inapp) and C (subs) queried with type inapp leave only B
            // to fetch.
            if (!this.skuDetailsCache.containsKey(purchase.sku)) {
                nonCachedPurchases.add(purchase);
            }
        }

        // If no non-cached SKUs, return early
        if (nonCachedPurchases.isEmpty()) {
            ErrorReporter.log("Query non-cached sku details FINISHED with no sku details queries (all in cache)");
            // Nothing to fetch still counts as success, so the chain moves to its next stage
            // without a billing call.
            callback.onSuccess(null);
            return;
        }

        // Extract SKU strings
        ArrayList skuStrings = new ArrayList<String>();
        for (Object obj : nonCachedPurchases) {
            skuStrings.add(((PurchaseCard) obj).sku);
        }

        // Run the task
        ParamsKey key = new ParamsKey("querySkuDetailsAsyncInternal", skuType, skuStrings);
        runTask(key, callback, new SkuDetailsQueryTask(this, skuType, skuStrings));
    }

    @Override
    public final void querySkuDetails(List<PurchaseCard> purchases, ResultCallback<List<SkuDetails>, BillingResult> callback) {
        ErrorReporter.log("Query sku details STARTED.");
        SkuQueryTask skuCallback = new SkuQueryTask(this, purchases, callback);
        // In-app SKUs are always fetched first, and subscriptions follow through SkuQueryTask.
        querySkuDetailsNotCached(purchases, "inapp", skuCallback);
    }
}
