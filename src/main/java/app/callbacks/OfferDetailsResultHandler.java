/*
 * Turns the pair of SKU details for the two offer cards into a ProductState for the listener held
 * by BillingCallbacks. A null pair gives ProductState.EMPTY, and a pair with either side null also
 * gives EMPTY after a log line. Otherwise one price string is read per SKU and placed in a spanned
 * price line, and shouldTryFreeWeek picks one of two text sets.
 */
package app.callbacks;

import android.content.Context;
import android.text.SpannableString;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.internal.ErrorLogger;

import app.callback.ResultListener;
import app.di2.Pair2;
import app.ui4.ProductBinder;
import app.util2.BillingUtils;

import net.dordaren.R;

public final class OfferDetailsResultHandler implements ResultListener {
    public final BillingCallbacks parent;
    /**
     * Only Boolean.TRUE selects the free-week texts. FALSE and null both lead to the standard
     * texts.
     */
    public final Boolean shouldTryFreeWeek;

    public OfferDetailsResultHandler(BillingCallbacks billingCallbacks, Boolean bool) {
        this.parent = billingCallbacks;
        this.shouldTryFreeWeek = bool;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        BillingCallbacks billingCallbacks = this.parent;
        ResultListener goalsCallback = billingCallbacks.callback;
        if (pair2 == null) {
            goalsCallback.onResult(ProductBinder.ProductState.EMPTY);
            return;
        }
        SkuDetails skuDetails = (SkuDetails) pair2.first;
        SkuDetails skuDetails2 = (SkuDetails) pair2.second;
        if (skuDetails == null || skuDetails2 == null) {
            ErrorLogger.log("Offer sku details is empty. Should not happen!");
            goalsCallback.onResult(ProductBinder.ProductState.EMPTY);
            return;
        }
        Context context = billingCallbacks.context;
        PurchaseOptionsPresenter purchaseOptionsPresenter = billingCallbacks.parent;
        String introductoryOrFullPrice = BillingUtils.getIntroductoryOrFullPrice(context, skuDetails);
        String introductoryOrFullPrice2 = BillingUtils.getIntroductoryOrFullPrice(context, skuDetails2);
        if (Boolean.TRUE.equals(this.shouldTryFreeWeek)) {
            SpannableString spannableString = new SpannableString(context.getString(R.string.price_then_only_year, introductoryOrFullPrice, introductoryOrFullPrice2));
            // applySpans receives both price strings, along with the formatted text, so it can
            // style them where they appear.
            PurchaseOptionsPresenter.applySpans(purchaseOptionsPresenter, spannableString, introductoryOrFullPrice, introductoryOrFullPrice2);
            // Both branches build the same shape of state with the flag true and the second SKU's
            // details attached. Only the title, description, price pattern and button text differ.
            goalsCallback.onResult(new ProductBinder.ProductState(context.getString(R.string.try_dordaren), true, context.getString(R.string.enjoy_premium_features_trial), spannableString, context.getString(R.string.redeem_your_free_week), skuDetails2));
            return;
        }
        SpannableString spannableString2 = new SpannableString(context.getString(R.string.price_only_year, introductoryOrFullPrice, introductoryOrFullPrice2));
        PurchaseOptionsPresenter.applySpans(purchaseOptionsPresenter, spannableString2, introductoryOrFullPrice, introductoryOrFullPrice2);
        goalsCallback.onResult(new ProductBinder.ProductState(context.getString(R.string.app_name), true, context.getString(R.string.achieve_your_goals_text), spannableString2, context.getString(R.string.activate_plus), skuDetails2));
    }
}
