/*
 * Contract for fetching SkuDetails for a list of purchase cards, with a BillingResult reported on
 * failure.
 */
package billing;

import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import net.dordaren.data.entities.PurchaseCard;

import java.util.List;

public interface SkuDetailsQuerier extends ActionListener {
    void querySkuDetails(List<PurchaseCard> list, ResultCallback<List<SkuDetails>, BillingResult> resultCallback);
}
