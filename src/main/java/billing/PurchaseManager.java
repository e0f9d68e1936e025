package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Pair2;
import app.notification.ParamsKey;
import app.gson.GsonConverterFactory;
import app.util2.BillingUtils;
import app.util2.PurchaseTimeComparator;
import net.dordaren.data.purchases.PurchaseResult;
import net.dordaren.data.purchases.retrofit.InAppPurchase;
import net.dordaren.data.purchases.retrofit.SubscriptionPurchase;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Queries owned purchases and purchase history from the billing client, and looks purchases up by
 * sku and token on the purchase server. Every answer is handed on on the main thread.
 */
public class PurchaseManager extends BaseBillingManager implements PurchaseQuerier {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Built on first use, from the purchaseServerUrl setting. */
    public PurchaseApi purchaseApi;

    @Override
    public final void queryPurchases(String skuType, ResultCallback<List<Purchase>, BillingResult> resultCallback) {
        ErrorReporter.log("Query purchases async STARTED for skuType " + skuType);
        runTask(new ParamsKey("queryPurchasesAsync", skuType), resultCallback, new QueryPurchasesTask(this, skuType));
    }

    @Override
    public final void queryPurchaseHistory(String skuType, ResultCallback<List<PurchaseHistoryRecord>, BillingResult> resultCallback) {
        ErrorReporter.log("Query history purchases async STARTED for skuType " + skuType);
        runTask(new ParamsKey("queryPurchaseHistoryAsync", skuType), resultCallback, new QueryHistoryTask(this, skuType));
    }

    @Override
    public final void queryAllHistoryPurchases(PurchaseCallback purchaseCallback) {
        ErrorReporter.log("Query all history purchases async STARTED.");
        queryPurchaseHistory(BillingClient.SkuType.INAPP, (ResultCallback) new AllHistoryCallback(this, purchaseCallback));
    }

    /**
     * Looks up each (sku, token) pair as a subscription on the purchase server; the callback gets
     * the found purchases in the order of the pairs.
     */
    @Override
    public final void restoreHistory(ArrayList purchases, ResultCallback resultCallback) {
        ErrorReporter.log("Query subscription purchases on server STARTED.");
        runTask(new ParamsKey("querySubscriptionPurchasesOnServer", purchases), resultCallback, new PurchaseQueryTask(this, purchases));
    }

    /**
     * Takes the next (sku, token) pair off the queue and looks it up; an empty queue ends the walk
     * with the purchases found so far.
     */
    public static void processQueue(PurchaseManager manager, ArrayDeque pendingQueue, ArrayList purchases, ResultCallback callback) {
        Pair2 next = (Pair2) pendingQueue.poll();
        if (next == null) {
            ErrorReporter.log("Query subscription purchases on server FINISHED with " + purchases.size() + " purchases.");
            callback.onSuccess(purchases);
            return;
        }
        String sku = (String) next.first;
        String token = (String) next.second;
        manager.lookUp(manager.api().getSubscriptionPurchase(sku, token), new PartialPurchaseCallback(manager, token, sku, purchases, pendingQueue, callback));
    }

    /** Sends the history query on the connected client and hands its answer on the main thread. */
    public static void queryHistoryPurchases(PurchaseManager manager, String skuType, BillingClient client, ResultCallback callback) {
        client.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records) {
                manager.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getResponseCode() == 0) {
                            List<PurchaseHistoryRecord> found = records != null ? records : Collections.emptyList();
                            ErrorReporter.log("Query history purchases async FINISHED for skuType " + skuType + " with " + found.size() + " found purchases.");
                            callback.onSuccess(found);
                            return;
                        }
                        ErrorReporter.log("Query history purchases async FINISHED with error - " + result.getDebugMessage());
                        Bundle bundle = new Bundle();
                        bundle.putString("debug_message", result.getDebugMessage());
                        ErrorReporter.logEvent(bundle, "p_err_query_purchase_history");
                        callback.onError(result);
                    }
                });
            }
        });
    }

    /** Pairs each record with its sku type and sorts the whole history newest first. */
    public static void deliverAllHistoryPurchases(PurchaseManager manager, List inAppRecords, List subscriptionRecords, PurchaseCallback callback) {
        ArrayList history = new ArrayList<>();
        for (Object record : inAppRecords) {
            history.add(new Pair2<>(BillingClient.SkuType.INAPP, (PurchaseHistoryRecord) record));
        }
        for (Object record : subscriptionRecords) {
            history.add(new Pair2<>(BillingClient.SkuType.SUBS, (PurchaseHistoryRecord) record));
        }
        Collections.sort(history, new PurchaseTimeComparator());
        ErrorReporter.log("Query all history purchases async FINISHED with " + history.size() + " purchases.");
        callback.onSuccess(history);
    }

    /**
     * Walks the history from its head and answers with the first entry the purchase server
     * confirms as purchased; when none is, the answer is a successful result without a value.
     */
    public static void queryFirstValidHistoryPurchase(PurchaseManager manager, List purchases, ResultCallback<PurchaseResult, BillingResult> callback) {
        if (purchases.isEmpty()) {
            ErrorReporter.log("Query first valid history purchase async FINISHED with nothing found.");
            callback.onSuccess(new PurchaseResult(true));
            return;
        }
        Pair2 head = (Pair2) purchases.get(0);
        String skuType = (String) head.first;
        PurchaseHistoryRecord record = (PurchaseHistoryRecord) head.second;
        String sku = BillingUtils.getSingleSku(record.getSkus());
        String token = record.getPurchaseToken();
        if (BillingClient.SkuType.INAPP.equals(skuType)) {
            manager.lookUp(manager.api().getInAppPurchase(sku, token), new FirstValidInAppHistoryCallback(manager, callback, skuType, purchases));
        } else {
            ArrayList pairs = new ArrayList<>();
            pairs.add(new Pair2<>(sku, token));
            manager.restoreHistory(pairs, new FirstValidSubscriptionHistoryCallback(manager, callback, skuType, purchases));
        }
    }

    /** The purchase server's interface, built from the purchaseServerUrl setting. */
    public final synchronized PurchaseApi api() {
        if (purchaseApi == null) {
            purchaseApi = new Retrofit.Builder()
                    .baseUrl((String) AppPreferences.read(AppPreferences.purchaseServerUrl))
                    .addConverterFactory(new GsonConverterFactory(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                    .build()
                    .create(PurchaseApi.class);
        }
        return purchaseApi;
    }

    /**
     * Runs one server lookup. A failed connection answers with code 2 (service unavailable), any
     * other failure with code 6 (error); the answer is handed on on the main thread.
     */
    public final <T> void lookUp(Call<T> call, ResultCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                if (response.isSuccessful() && body != null) {
                    handler.post(() -> callback.onSuccess(body));
                } else {
                    fail(callback, 6, "Purchase server answered " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                fail(callback, t instanceof IOException ? 2 : 6, "Purchase server not reached - " + t.getMessage());
            }
        });
    }

    public final void fail(ResultCallback callback, int responseCode, String message) {
        ErrorReporter.log(message);
        BillingResult result = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(message).build();
        handler.post(() -> callback.onError(result));
    }
}
