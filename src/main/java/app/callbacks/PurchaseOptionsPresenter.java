package app.callbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.List;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import billing.PremiumService;
import billing.PremiumState;
import billing.PurchasePresenter;
import billing.SkuDetailsQuerier;
import app.core2.SpecialOfferModuleApi;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import app.offer.Offer;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.ui4.ProductBinder;

import net.dordaren.data.entities.PurchaseCard;

/**
 * Decides which special-offer prices to show and formats them. showDialog returns
 * ProductState.EMPTY when the SHOW_SPECIAL_OFFER preference is off or the user is subscribed.
 * While an offer runs, it pairs the monthly card's annual plan with the cheapest yearly card, the
 * current plan or the default yearly card, and loads both details through querySkuDetailsPair.
 * Otherwise it defers to PurchasePresenter.checkPremium. querySkuDetailsPair reports null unless
 * exactly two cards give two details. applySpans strikes through the first match of one string and
 * bolds the first of another, reporting any exception. refreshView turns the preference off and
 * notifies observers.
 */
public class PurchaseOptionsPresenter extends BaseController implements ExportView {

    public static void applySpans(PurchaseOptionsPresenter presenter, SpannableString spannableString, String string, String string1) {
        try {
            int indexOf = TextUtils.indexOf(spannableString, string);
            if (indexOf >= 0) {
                spannableString.setSpan(new StrikethroughSpan(), indexOf, string.length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            indexOf = TextUtils.indexOf(spannableString, string1);
            if (indexOf >= 0) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf, string1.length() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public static void querySkuDetailsPair(List<PurchaseCard> skus, ResultListener<Pair2<SkuDetails, SkuDetails>> listener) {
        if (skus.size() == 2) {
            Modules.get(SkuDetailsQuerier.class).querySkuDetails(skus, new ResultCallback() {

                @Override
                public void onSuccess(Object result) {
                    List list = (List) result;
                    if (list.size() == skus.size()) {
                        listener.onResult(new Pair2<>((SkuDetails) list.get(0), (SkuDetails) list.get(1)));
                    } else {
                        listener.onResult(null);
                    }
                }

                @Override
                public void onError(Object error) {
                    listener.onResult(null);
                }
            });
        } else {
            ErrorReporter.report(new RuntimeException("There are not 2 purchase exactly. Should not happen!"));
            listener.onResult(null);
        }
    }

    @Override
    public final void refreshView() {
        AppPreferences.write(AppPreferences.SHOW_SPECIAL_OFFER, false);
        notifyObservers();
    }

    @Override
    public final void showDialog(Context context, ResultListener listener) {
        if ((Boolean) AppPreferences.read(AppPreferences.SHOW_SPECIAL_OFFER)) {
            if (Modules.get(PremiumService.class).isSubscribed()) {
                listener.onResult(ProductBinder.ProductState.EMPTY);
            } else if (Modules.get(SpecialOfferModuleApi.class).isOfferRunning()) {
                Offer offer = Modules.get(SpecialOfferModuleApi.class).getRunningOffer();
                Offer runningOffer = Modules.get(SpecialOfferModuleApi.class).getRunningOffer();
                PurchaseCard first = PurchaseCard.SUBSCRIPTION_MONTHLY.getAnnualPlan();
                Pair2<PurchaseCard, PurchaseCard> skus;
                if (runningOffer != null) {
                    skus = new Pair2<>(first, PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST);
                } else if (Modules.get(PremiumState.class).hasAccess()) {
                    skus = new Pair2<>(first, Modules.get(PremiumState.class).getCurrentPlan());
                } else {
                    skus = new Pair2<>(first, PurchaseCard.SUBSCRIPTION_YEARLY_DEFAULT);
                }
                querySkuDetailsPair(Arrays.asList(skus.first, skus.second), new SkuOfferCallback(this, offer, context, listener));
            } else {
                Modules.get(PurchasePresenter.class).checkPremium(new BillingCallbacks(this, context, listener));
            }
        } else {
            listener.onResult(ProductBinder.ProductState.EMPTY);
        }
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Arrays.asList(Modules.get(PremiumService.class), Modules.get(SpecialOfferModuleApi.class));
    }
}
