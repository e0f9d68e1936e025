package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import app.callback.ResultCallback;
import app.di2.Pair2;

/**
 * Receives the merged purchase history: pairs of sku type ("inapp" or "subs") and record, newest
 * first.
 */
public interface PurchaseCallback extends ResultCallback<List<Pair2<String, PurchaseHistoryRecord>>, BillingResult> {
}
