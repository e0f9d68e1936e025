/*
 * Bridges a billing check to the purchase-offer state. onError reports
 * ProductBinder.ProductState.EMPTY to the listener at once. onSuccess reads the Boolean result and
 * requests SKU details for PurchaseCard.J and PurchaseCard.L, handing them with that flag to an
 * OfferDetailsResultHandler, which builds the final state from this object's context, presenter
 * and listener.
 */
package app.callbacks;

import app.callback.ResultListener;
import android.content.Context;

import java.util.Arrays;

import app.callback.ResultCallback;
import app.ui4.ProductBinder;

import net.dordaren.data.entities.PurchaseCard;

public final class BillingCallbacks implements ResultCallback {
    public final ResultListener callback;
    public final Context context;
    public final PurchaseOptionsPresenter parent;

    public BillingCallbacks(PurchaseOptionsPresenter purchaseOptionsPresenter, Context context, ResultListener goalsCallback) {
        this.parent = purchaseOptionsPresenter;
        this.context = context;
        this.callback = goalsCallback;
    }

    @Override // app.callback.ResultCallback
    public final void onError(Object obj) {
        this.callback.onResult(ProductBinder.ProductState.EMPTY);
    }

    @Override // app.callback.ResultCallback
    public final void onSuccess(Object obj) {
        // The success payload must be a Boolean and may be null. It is passed on unchanged, and
        // only Boolean.TRUE later selects the free-week texts.
        Boolean bool = (Boolean) obj;
        PurchaseOptionsPresenter.querySkuDetailsPair(Arrays.asList(PurchaseCard.J, PurchaseCard.L), new OfferDetailsResultHandler(this, bool));
    }
}
