/*
 * Turns a pair of SKU details, base first and sale second, into the product card state of a
 * limited-time offer. The card takes its title from the offer banner, a sale line with the
 * discount percent, and a price line holding both prices with spans added by the presenter. A null
 * pair, or a pair with a missing side, yields the EMPTY state, so every path sends the callback a
 * result.
 */
package app.callbacks;

import android.content.Context;
import android.text.SpannableString;

import com.android.billingclient.api.SkuDetails;

import app.analytics.ErrorReporter;
import app.display.OfferDisplay;
import app.callback.ResultListener;
import app.di2.Pair2;
import app.model2.Emoji;
import app.offer.Offer;
import app.ui4.ProductBinder;
import app.util2.BillingUtils;

import net.dordaren.R;

public final class SkuOfferCallback implements ResultListener {
    public final PurchaseOptionsPresenter presenter;
    public final Offer offer;
    public final Context context;
    public final ResultListener callback;

    public SkuOfferCallback(PurchaseOptionsPresenter purchaseOptionsPresenter, Offer offer, Context context, ResultListener goalsCallback) {
        this.presenter = purchaseOptionsPresenter;
        this.offer = offer;
        this.context = context;
        this.callback = goalsCallback;
    }

    @Override
    public final void onResult(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        ResultListener goalsCallback = this.callback;
        if (pair2 != null) {
            SkuDetails skuDetails = (SkuDetails) pair2.first;
            SkuDetails skuDetails2 = (SkuDetails) pair2.second;
            if (skuDetails != null && skuDetails2 != null) {
                // A discount outside 20 to 80 percent is logged with both prices and reported, but
                // the card is still built, e.g. a discount of 90 shows as 90.
                int discountPercent = BillingUtils.getDiscountPercent(skuDetails, skuDetails2);
                if (discountPercent < 20 || discountPercent > 80) {
                    ErrorReporter.log("base - " + skuDetails.getPrice());
                    ErrorReporter.log("sale - " + skuDetails2.getPrice());
                    ErrorReporter.report(new RuntimeException("Sale percentage is suspicious!"));
                }
                OfferDisplay banner = this.offer.getBanner();
                Context context = this.context;
                String title = banner.getTitle(context);
                StringBuilder sb = new StringBuilder();
                // The sale line is the limited-time text, a space, the police car emoji, a space
                // and the percent text.
                com.google.gson.internal.ResourceAppender.append(context, R.string.limited_time_offer, sb, " ");
                String saleText = sb.append(Emoji.POLICE_CAR_LIGHT).append(" ").append(context.getString(R.string.x_percent_sale, Integer.valueOf(discountPercent))).toString();
                // Both prices are formatted the same way, and the base price comes first in the
                // price_only_year string.
                String introductoryOrFullPrice = BillingUtils.getIntroductoryOrFullPrice(context, skuDetails);
                String introductoryOrFullPrice2 = BillingUtils.getIntroductoryOrFullPrice(context, skuDetails2);
                SpannableString spannableString = new SpannableString(context.getString(R.string.price_only_year, introductoryOrFullPrice, introductoryOrFullPrice2));
                // The presenter adds spans to the text, given both price strings.
                PurchaseOptionsPresenter.applySpans(this.presenter, spannableString, introductoryOrFullPrice, introductoryOrFullPrice2);
                // The sale SKU, not the base one, is stored in the state.
                goalsCallback.onResult(new ProductBinder.ProductState(title, false, saleText, spannableString, context.getString(R.string.activate_plus), skuDetails2));
                return;
            }
            // One missing side is logged, and the callback still gets the EMPTY state.
            com.google.gson.internal.ErrorLogger.log("Offer sku details is empty. Should not happen!");
            goalsCallback.onResult(ProductBinder.ProductState.EMPTY);
            return;
        }
        goalsCallback.onResult(ProductBinder.ProductState.EMPTY);
    }
}
