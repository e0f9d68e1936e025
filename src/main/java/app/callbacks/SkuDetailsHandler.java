/*
 * Receives SkuDetails for the presenter's purchase cards. When the count matches the card list,
 * each detail is paired with the first card whose sku equals it, using CallbackAdapter2 kind 0 as
 * the filter. The pair is stored in the owner's skuDetailsMap, then the callback gets success with
 * null. A count mismatch or a billing error goes to callback.onError.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.Iterator;
import java.util.List;

import app.callback.ResultCallback;
import app.ui.binding.UtilsHelper;
import net.dordaren.data.entities.PurchaseCard;

public final class SkuDetailsHandler implements ResultCallback {
    public final BaseBillingPresenter owner;
    public final List skus;
    public final PurchaseSetupCallback callback;

    public SkuDetailsHandler(BaseBillingPresenter owner, List skus, PurchaseSetupCallback callback) {
        this.owner = owner;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        List<SkuDetails> details = (List)result;
        if (details.size() == this.skus.size()) {
            Iterator iter = details.iterator();

            while (iter.hasNext()) {
                SkuDetails skuDetails = (SkuDetails)iter.next();
                Object card = UtilsHelper.findFirstMatch(this.skus, new CallbackAdapter2(0, skuDetails));
                // A detail with no matching card is skipped and does not stop success.
                if (card != null) {
                    owner.skuDetailsMap.put((PurchaseCard) card, skuDetails);
                }
            }
            callback.onSuccess(null);
        } else {
            callback.onError("Sku details not loaded correctly!");
        }
    }

    @Override
    public final void onError(Object result) {
        BillingResult error = (BillingResult)result;

        callback.onError(error.getDebugMessage());
    }
}
