/*
 * Drives a limited-time subscription offer screen. restoreState reacts to the notification that
 * opened the screen, while getTitleFor, getPositionFor and getOfferColor derive the countdown text
 * and colors from the offer currently running in the analysis service. createBuilder and
 * createItemView build the action button and the full screen state from that offer, the inherited
 * billingReady and attached fields and the SKU details they look up, and they fall back to empty
 * or default content while attached is false. The selected plan lives in currentSubscription,
 * which onProductSelected and the wrapped cancel listener from register change.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import app.analytics.ErrorReporter;
import app.display.OfferDisplay;
import app.base.Presenter;
import color.ColorBlender;
import app.core2.SpecialOfferModuleApi;
import app.di2.Modules;
import app.listeners.PinProtectedActivity;
import app.model2.Emoji;
import app.offer.HolidayOffer;
import app.offer.Offer;
import app.offer.RelativeOffer;
import billing.PremiumRestorer;
import promo.SpecialOffers;
import app.ui4.ActionButtonAdapter;
import app.ui4.CompositePresenter;
import app.ui4.ImageOfferAdapter;
import app.ui4.PhotoListAdapter;
import app.ui4.PlanCardBinder;
import app.ui4.PremiumListPresenter;
import app.ui4.ProgressButtonHolder;
import app.ui4.SourceSection;
import app.ui4.StatePresenter;
import app.ui4.SubscriptionCardBinder;
import app.util2.BillingUtils;
import app.util2.ThemeColors;
import app.util2.DateFormats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;

public class SpecialOfferPresenterBase extends BaseBillingPresenter implements ItemPresenterCallbacks {

    /**
     * Holds the plan chosen on the screen; it stays null until a product is selected or the cancel
     * path in register sets the yearly plan. createBuilder, createItemView and bindListener read
     * it.
     */
    public PurchaseCard currentSubscription = null;

    @Override
    public final void restoreState(Bundle bundle) {

        // The two notification flags are checked independently, and both read the offer from the
        // same SPECIAL_OFFER_CODE key, using -1 when it is absent.
        boolean openedFromInitialNotification = bundle.getBoolean("IS_OFFER_OPENED_FROM_INITIAL_NOTIFICATION", false);
        if (openedFromInitialNotification) {
            Offer offer = SpecialOffers.fromCode(bundle.getInt("SPECIAL_OFFER_CODE", -1));
            if (offer != null) {
                // Opening from the first notification marks the offer as shown and logs the click
                // under the offer's name.
                offer.markShown();
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", offer.getName());
                ErrorReporter.logEvent(bundle2, "offer_start_notification_clicked");

                // Only a RelativeOffer is started here, and only when no offer is already running.
                if (offer instanceof RelativeOffer && !getAnalysisService().isOfferRunning()) {
                    getAnalysisService().startOfferNow(offer);
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Special offer is null!");
            }
        }

        boolean openedFromLastChanceNotification = bundle.getBoolean("IS_OFFER_OPENED_FROM_LAST_CHANCE_NOTIFICATION", false);
        // A last-chance click is only logged; unlike the first notification, it neither marks the
        // offer shown nor starts it.
        if (openedFromLastChanceNotification) {
            Offer offer = SpecialOffers.fromCode(bundle.getInt("SPECIAL_OFFER_CODE", -1));
            if (offer != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", offer.getName());
                ErrorReporter.logEvent(bundle2, "offer_last_chance_notification_clicked");
            } else {
                com.google.gson.internal.ErrorLogger.log("Special offer is null!");
            }
        }
    }

    @Override
    public final String getTitleFor(PinProtectedActivity activity) {
        long elapsedMillis = getAnalysisService().getRunningOfferElapsedMillis();
        // A negative value selects the last-chance title, a value below ONE_DAY_MILLIS is shown as
        // hours, minutes and seconds, and anything larger is shown as days.
        if (elapsedMillis < 0L) {
            return activity.getString(R.string.last_chance);
        }
        if (elapsedMillis < SpecialOfferModuleApi.ONE_DAY_MILLIS) {
            return DateFormats.formatDurationHms(activity, elapsedMillis, true);
        }
        return DateFormats.formatDurationDays(activity, elapsedMillis);
    }

    @Override
    public final int getPositionFor(PinProtectedActivity activity) {
        // Returns a color, not a position: the offer banner's theme color, or the default theme
        // color when the banner has none, blended with white at factor 0.85.
        Offer offer = getAnalysisService().getRunningOffer();
        if (offer != null) {
            ThemeColors dynamicColor = offer.getBanner().getThemeColors();
            if (dynamicColor != null) {
                return ColorBlender.blend(0.85f, activity.getColor(dynamicColor.colorRes), activity.getColor(R.color.white));
            }
            return ColorBlender.blend(0.85f, activity.getColor(ThemeColors.getDefault().colorRes), activity.getColor(R.color.white));
        }
        // With no running offer, the default theme color is used in the same way and the case is
        // logged.
        int defaultColor = ColorBlender.blend(0.85f, activity.getColor(ThemeColors.getDefault().colorRes), activity.getColor(R.color.white));
        com.google.gson.internal.ErrorLogger.log("Offer is not running. Should not happen!");
        return defaultColor;
    }

    @Override
    public final void bindListener(FastTimerView.ResultListener callback) {
        // Passes the selected plan, which may still be null, to the inherited billing flow.
        launchBillingFlow(currentSubscription, callback);
    }

    @Override
    public final ActionButtonAdapter.ActionButtonItem createBuilder(Context context) {
        // billingReady is a Boolean that can be null; null, or a presenter that is not attached,
        // yields a button with no text and the last flag false.
        Boolean trialAvailable = billingReady;
        PinProtectedActivity activity = (PinProtectedActivity) context;
        int buttonColor = getPositionFor(activity);
        int offerColor = getOfferColor(activity);
        if (trialAvailable != null && attached) {
            int textResId;
            if (Boolean.TRUE.equals(billingReady)) {
                PurchaseCard card = currentSubscription;
                // The free-trial text shows when billing is ready and either no plan or a
                // subscription plan is selected; a non-subscription plan, or billingReady FALSE,
                // shows the activate text.
                if (card == null || card.isSubscription()) {
                    textResId = R.string.start_free_trial;
                } else {
                    textResId = R.string.activate_plus;
                }
            } else {
                textResId = R.string.activate_plus;
            }
            String text = context.getString(textResId);
            return new ActionButtonAdapter.ActionButtonItem(text, buttonColor, offerColor, attached);
        }
        return new ActionButtonAdapter.ActionButtonItem(null, buttonColor, offerColor, false);
    }

    @Override
    public final CompositePresenter.State createItemView(PinProtectedActivity pinView) {
        Offer offer = getAnalysisService().getRunningOffer();
        // The row stays EMPTY when no offer is running, so the screen still builds its plan and
        // button parts.
        PhotoListAdapter.Row watchGoalRow = PhotoListAdapter.Row.EMPTY;
        if (offer != null) {
            OfferDisplay offerBanner = offer.getBanner();
            String offerName = offerBanner.getTitle(pinView);

            StringBuilder subtitleBuilder = new StringBuilder();
            subtitleBuilder.append(pinView.getString(R.string.limited_time_offer)).append(" ").append(Emoji.POLICE_CAR_LIGHT).append(" ");

            // This fallback discount is shown when the presenter is not attached or either SKU's
            // details are missing.
            int salePercentage = 50;
            if (attached) {
                SkuDetails saleSubscription = getSkuDetails(PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST.getPerMonthVariant());
                SkuDetails baseSubscription = getSkuDetails(PurchaseCard.SUBSCRIPTION_MONTHLY);
                if (saleSubscription != null && baseSubscription != null) {
                    // Computes the discount of the yearly plan's per-month variant against the
                    // monthly plan; a result below 20 or above 80 is reported with both prices but
                    // is still displayed.
                    salePercentage = BillingUtils.getDiscountPercent(baseSubscription, saleSubscription);
                    if (salePercentage < 20 || salePercentage > 80) {
                        ErrorReporter.log("base - " + baseSubscription.getPrice());
                        ErrorReporter.log("sale - " + saleSubscription.getPrice());
                        ErrorReporter.report(new RuntimeException("Sale percentage is suspicious!"));
                    }
                }
            }

            subtitleBuilder.append(pinView.getString(R.string.x_percent_sale, salePercentage));
            String subtitle = subtitleBuilder.toString();

            ImageOfferAdapter.ImageModel imageItem;
            // Only holiday offers show the banner image, tinted with the same blended color as
            // getPositionFor.
            if (offer instanceof HolidayOffer) {
                int imageResId = offerBanner.getImageResId();
                int imageTintColor = getPositionFor(pinView);
                imageItem = new ImageOfferAdapter.ImageModel(imageResId, imageTintColor);
            } else {
                imageItem = ImageOfferAdapter.ImageModel.EMPTY;
            }
            String goal = getTitleFor(pinView);
            watchGoalRow = new PhotoListAdapter.Row(offerName, subtitle, goal, imageItem);
        } else {
            com.google.gson.internal.ErrorLogger.log("Offer is not running. Should not happen!");
        }

        // These are the same four cards listed by getSubscriptionSkus; a null result for the
        // yearly or monthly card marks that plan unavailable below.
        SkuDetails yearlySubscriptionSku = getSkuDetails(PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST);
        SkuDetails monthlySubscriptionSku = getSkuDetails(PurchaseCard.SUBSCRIPTION_MONTHLY);
        SkuDetails discountedYearlySubscriptionSku = getSkuDetails(PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST.getPerMonthVariant());
        SkuDetails discountedMonthlySubscriptionSku = getSkuDetails(PurchaseCard.SUBSCRIPTION_MONTHLY.getAnnualPlan());

        SourceSection.SourceModel sourceModel;
        if (attached) {
            String yearlyProduct = pinView.getString(R.string.yearly);
            // The trial line appears only when billingReady is TRUE.
            String yearlyTrial = Boolean.TRUE.equals(billingReady)
                    ? pinView.getString(R.string.free_7_day_trial) : null;
            String yearlyOriginal = BillingUtils.getIntroductoryOrFullPrice(
                    pinView, yearlySubscriptionSku);
            // The yearly card shows the yearly price, the per-month variant's price as a per-month
            // figure, and the billing line from monthly's annual plan.
            String yearlyDiscounted = pinView.getString(R.string.price_slash_month, BillingUtils.getIntroductoryOrFullPrice(
                    pinView, discountedYearlySubscriptionSku));
            String yearlyBilling = BillingUtils.getIntroductoryOrFullPrice(
                    pinView, discountedMonthlySubscriptionSku);
            boolean yearlyAvailable = yearlySubscriptionSku != null;
            // A plan shows as toggled when it equals currentSubscription.
            boolean yearlyToggled = PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST.equals(currentSubscription);
            SubscriptionCardBinder.SubscriptionPlanState yearlyState = new SubscriptionCardBinder.SubscriptionPlanState(
                    PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST, yearlyProduct, yearlyTrial, yearlyOriginal, yearlyDiscounted,
                    yearlyBilling, yearlyAvailable, yearlyToggled);

            String monthlyProduct = pinView.getString(R.string.monthly);
            String monthlyTrial = Boolean.TRUE.equals(billingReady)
                    ? pinView.getString(R.string.free_3_day_trial) : null;
            String monthlyDiscounted = BillingUtils.getIntroductoryOrFullPrice(
                    pinView, monthlySubscriptionSku);
            boolean monthlyAvailable = monthlySubscriptionSku != null;
            boolean monthlyToggled = PurchaseCard.SUBSCRIPTION_MONTHLY.equals(currentSubscription);
            PlanCardBinder.PlanState monthlyState = new PlanCardBinder.PlanState(
                    monthlyProduct, monthlyTrial, monthlyDiscounted, monthlyAvailable, monthlyToggled);

            // The recurring-billing note appears only when the selected plan is a subscription.
            String cancelNote = currentSubscription != null && currentSubscription.isSubscription()
                    ? pinView.getString(R.string.recurring_billing_cancel_anytime) : null;
            sourceModel = new SourceSection.SourceModel(
                    yearlyState, monthlyState, cancelNote);
        } else {
            // When not attached, both cards are EMPTY and there is no cancel note.
            SubscriptionCardBinder.SubscriptionPlanState yearlyState = SubscriptionCardBinder.SubscriptionPlanState.EMPTY;
            PlanCardBinder.PlanState monthlyState = PlanCardBinder.PlanState.EMPTY;
            sourceModel = new SourceSection.SourceModel(
                    yearlyState, monthlyState, null);
        }

        boolean restorePurchases = Modules.get(PremiumRestorer.class).canRestorePurchases();
        // The continue-with-free button is offered on every instance that is not a
        // FreeVersionPresenter.
        boolean noThanks = !(this instanceof FreeVersionPresenter);
        String noThankLabel = pinView.getString(R.string.continue_with_free_version);
        int noThankColor = getOfferColor(pinView);
        ProgressButtonHolder.ProgressButtonModel buttonModel = new ProgressButtonHolder.ProgressButtonModel(
                restorePurchases, noThanks, noThankLabel, noThankColor);

        int footerColor = getOfferColor(pinView);
        StatePresenter.StateData footerModel2 = new StatePresenter.StateData();
        footerModel2.color = footerColor;

        PremiumListPresenter.PremiumState content = new PremiumListPresenter.PremiumState();
        content.content = footerModel2;

        return new CompositePresenter.State(
                watchGoalRow, sourceModel, buttonModel, content
        );
    }

    @Override
    public final void register(Context context, FastTimerView.FastListener listener) {
        // Wraps the caller's listener: input and confirm pass straight through, while cancel is
        // handled below before anything is forwarded.
        super.register(context, new FastTimerView.FastListener() {
            @Override
            public final void onInput(String message) {
                listener.onInput(message);
            }

            @Override
            public final void onConfirm() {
                listener.onConfirm();
            }

            @Override
            public final void onCancel() {
                SpecialOfferPresenterBase presenter = SpecialOfferPresenterBase.this;
                Offer offer = presenter.getAnalysisService().getRunningOffer();
                // With a running offer, cancelling marks it shown and resets the selection to the
                // yearly plan before forwarding the cancel.
                if (offer != null) {
                    offer.markShown();
                    presenter.currentSubscription = PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST;
                    listener.onCancel();
                    return;
                }
                // Without a running offer the cancel is not forwarded, and a message goes to
                // onInput instead.
                listener.onInput("Offer is not launched. Should not happen1");
            }
        });
    }

    @Override
    public final void onProductSelected(PurchaseCard card) {
        // Updates the selection that createItemView and createBuilder read, then notifies
        // observers.
        currentSubscription = card;
        notifyObservers();
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final List<PurchaseCard> getSubscriptionSkus() {
        // Lists the four SKUs whose details createItemView and createBuilder look up: yearly, its
        // per-month variant, monthly, and monthly's base variant.
        PurchaseCard subscriptionSku = PurchaseCard.SUBSCRIPTION_YEARLY_CHEAPEST;
        return Arrays.asList(subscriptionSku, subscriptionSku.getPerMonthVariant(),
                PurchaseCard.SUBSCRIPTION_MONTHLY, PurchaseCard.SUBSCRIPTION_MONTHLY.getAnnualPlan());
    }

    /**
     * The same color choice as getPositionFor, but without mixing in white.
     */
    public final int getOfferColor(PinProtectedActivity activity) {
        Offer offer = getAnalysisService().getRunningOffer();
        if (offer != null) {
            ThemeColors dynamicColor = offer.getBanner().getThemeColors();
            if (dynamicColor != null) {
                return activity.getColor(dynamicColor.colorRes);
            }
            return activity.getColor(ThemeColors.getDefault().colorRes);
        }
        return activity.getColor(ThemeColors.getDefault().colorRes);
    }
}
