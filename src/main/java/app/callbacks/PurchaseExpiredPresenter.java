/*
 * Drives the subscription expiry screen, whose known status codes are 0 for expired, 1 for
 * expiring soon and 2 for canceled. The plan the user picked is kept in currentSubscription:
 * picking one notifies observers, canceling the billing dialog resets it to the current plan, and
 * bindListener launches billing with it. createPurchasePresenter assembles the whole screen state
 * from the status, the picked plan, billing readiness, attachment and the SKU details of four
 * plans. These are the current plan, its per-month variant, the standard monthly plan and that
 * plan's annual variant, the same four getSubscriptionSkus returns in that order.
 */
package app.callbacks;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.b8_2;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.Presenter;
import app.ui4.ActionButtonAdapter.ActionButtonItem;
import app.ui4.PlanCardBinder.PlanState;
import app.ui4.ProgressButtonHolder.ProgressButtonModel;
import app.ui4.PremiumFeaturesHolder.PremiumFeaturesModel;
import app.ui4.SourceSection.SourceModel;
import app.ui4.SubscriptionCardBinder.SubscriptionPlanState;
import app.ui4.FormPresenter.FormState;
import app.ui4.ValueBinder.ValueModel;
import app.util2.BillingUtils;
import app.util2.DateFormats;
import app.util2.ThemeColors;
import app.analytics.ErrorReporter;
import app.di2.Modules;
import app.stats2.PremiumFeature;
import billing.PremiumState;
import billing.PremiumRestorer;
import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

public class PurchaseExpiredPresenter extends BaseBillingPresenter implements PurchaseExpiredCallbacks {
   public static final int ZERO;
   /**
    * Plan the user selected. It stays null until onProductSelected or a billing cancel sets it,
    * and it decides the button label, the highlighted card and the terms text.
    */
   public PurchaseCard currentSubscription = null;

   static {
      ZERO = 0;
   }

   @Override
   public final List<PurchaseCard> getSubscriptionSkus() {
      PurchaseCard currentPlan = (Modules.get(PremiumState.class)).getCurrentPlan();
      PurchaseCard currentMonthlyPlan = (Modules.get(PremiumState.class)).getCurrentPlan().getPerMonthVariant();
      PurchaseCard monthlyPlan = PurchaseCard.SUBSCRIPTION_MONTHLY;
      PurchaseCard monthlyAnnualPlan = monthlyPlan.getAnnualPlan();
      return Arrays.asList(currentPlan, currentMonthlyPlan, monthlyPlan, monthlyAnnualPlan);
   }

   @Override
   public final void onProductSelected(PurchaseCard purchase) {
      // Storing the choice and notifying observers lets the screen rebuild its state, so the
      // highlighted plan and the button label follow the selection.
      this.currentSubscription = purchase;
      this.notifyObservers();
   }

   @Override
   public final void showPurchaseExpired(PurchaseExpiredActivity.ExpiredPurchaseData data) {
      // Records a reminder view for the expiring-soon state and a trial offer for the canceled
      // state; the expired state and unknown codes record nothing here.
      int status = data.status;
      if (status == 1) {
         Modules.get(PremiumState.class).recordReminderShown();
      } else if (status == 2) {
         Modules.get(PremiumState.class).recordTrialOffer();
      }
   }

   @Override
   public final void handleProductDetails(PurchaseExpiredActivity.ExpiredPurchaseData data, b8_2 binding) {
      // Only the expired state hands the binding to the navigator as its SKU details provider;
      // every other state calls f on it instead.
      if (data.status == 0) {
         this.getNavigator().setSkuDetailsProvider(binding);
      } else {
         binding.f();
      }
   }

   @Override
   public final ActionButtonItem createBuilder(Context context) {
      Boolean trialState = this.billingReady;
      int color = context.getColor(R.color.foreground_element);
      int textColor = context.getColor(ThemeColors.current().colorRes);
      // A labelled, enabled button needs both a known (non-null) billingReady and an attached
      // presenter; otherwise the button has no text and is disabled. When billing is ready, no
      // pick or a subscription pick shows the free-trial label and a non-subscription pick shows
      // activate; when billing is not ready, the label is always activate.
      if (trialState != null && this.attached) {
         int textRes;
         if (Boolean.TRUE.equals(this.billingReady)) {
            PurchaseCard subscription = this.currentSubscription;
            if (subscription == null || subscription.isSubscription()) {
               textRes = R.string.start_free_trial;
            } else {
               textRes = R.string.activate_plus;
            }
         } else {
            textRes = R.string.activate_plus;
         }

         String text = context.getString(textRes);
         return new ActionButtonItem(text, color, textColor, this.attached);
      }

      return new ActionButtonItem(null, color, textColor, false);
   }

   @Override
   public final void bindListener(FastTimerView.ResultListener listener) {
      // Launches billing for whichever plan is currently selected, and that plan is still null if
      // nothing has set it yet.
      this.launchBillingFlow(this.currentSubscription, listener);
   }

   @Override
   public final void register(Context context, FastTimerView.FastListener listener) {
      FastTimerView.FastListener screenListener = listener;
      // Wraps the screen's listener so that a cancel first resets the selection to the current
      // plan and then tells the screen; input and confirm pass through unchanged.
      super.register(context, new FastTimerView.FastListener() {
         @Override
         public final void onInput(String message) {
            screenListener.onInput(message);
         }

         @Override
         public final void onConfirm() {
            screenListener.onConfirm();
         }

         @Override
         public final void onCancel() {
            int unused = PurchaseExpiredPresenter.ZERO;
            PurchaseCard plan = Modules.get(PremiumState.class).getCurrentPlan();
            PurchaseExpiredPresenter.this.currentSubscription = plan;
            screenListener.onCancel();
         }
      });
   }

   @Override
   public final FormState createPurchasePresenter(PurchaseExpiredActivity context, PurchaseExpiredActivity.ExpiredPurchaseData data) {
      int statusCode = data.status;
      ValueModel alertModel;
      // Each known status picks its own illustration, title and subtitle; for 1 and 2 the subtitle
      // is the first sentence followed by the second, formatted through the colon template. Any
      // other status is logged and gets the empty alert.
      if (statusCode == 0) {
         String alertTitle = context.getString(R.string.plus_has_expired_title);
         String alertSubtitle = context.getString(R.string.plus_has_expired_description);
         alertModel = new ValueModel(R.drawable.pic_cancelation_alarm, alertTitle, alertSubtitle);
      } else if (1 == statusCode) {
         String alertTitle = context.getString(R.string.your_subscription_will_expire_soon);
         String part1 = context.getString(R.string.we_appreciate_you_being_with_us);
         String part2 = context.getString(R.string.we_offer_you_a_great_deal);
         String alertSubtitle = part1 + " " + context.getString(R.string.string_with_colon, part2);
         alertModel = new ValueModel(R.drawable.pic_cancelation_calendar, alertTitle, alertSubtitle);
      } else if (2 == statusCode) {
         String alertTitle = context.getString(R.string.you_have_canceled_your_subscription);
         String part1 = context.getString(R.string.thank_you_for_giving_as_us_a_change);
         String part2 = context.getString(R.string.we_have_one_more_offer_for_you);
         String alertSubtitle = part1 + " " + context.getString(R.string.string_with_colon, part2);
         alertModel = new ValueModel(R.drawable.pic_cancelation_phone, alertTitle, alertSubtitle);
      } else {
         com.google.gson.internal.ErrorLogger.log("Unknown expiration state. Should not happen!");
         alertModel = ValueModel.EMPTY;
      }

      // SKU details may be null for any of the four plans; they go to the price helpers as they
      // are, and the availability flags below come from null checks on them.
      SkuDetails monthlySku = this.getSkuDetails((Modules.get(PremiumState.class)).getCurrentPlan());
      SkuDetails baseMonthlySku = this.getSkuDetails((Modules.get(PremiumState.class)).getCurrentPlan().getPerMonthVariant());
      SkuDetails extraMonthlySku = this.getSkuDetails(PurchaseCard.SUBSCRIPTION_MONTHLY);
      SkuDetails saleExtraMonthlySku = this.getSkuDetails(PurchaseCard.SUBSCRIPTION_MONTHLY.getAnnualPlan());
      SourceModel pricesModel;
      // While the presenter is not attached, both price cards are empty and there is no terms
      // text.
      if (!this.attached) {
         SubscriptionPlanState lifetimeState = SubscriptionPlanState.EMPTY;
         PlanState subscriptionState = PlanState.EMPTY;
         pricesModel = new SourceModel(lifetimeState, subscriptionState, null);
      } else {
         // Checks the discount between the standard monthly SKU and the current plan's per-month
         // SKU: a value below 20 or above 80 percent is reported as an error, but the screen is
         // still built. The check runs only when both SKUs are present.
         if (baseMonthlySku != null && extraMonthlySku != null) {
            int saleAmount = BillingUtils.getDiscountPercent(extraMonthlySku, baseMonthlySku);
            if (saleAmount < 20 || saleAmount > 80) {
               ErrorReporter.log("base - " + extraMonthlySku.getPrice());
               ErrorReporter.log("sale - " + baseMonthlySku.getPrice());
               ErrorReporter.report(new RuntimeException("Sale percentage is suspicious."));
            }
         }

         PurchaseCard yearlyPlan = (Modules.get(PremiumState.class)).getCurrentPlan();
         String yearlyTitle = context.getString(R.string.yearly);
         String yearlyTrial;
         // Trial lines appear only when billingReady is exactly TRUE; null or FALSE hides them.
         if (Boolean.TRUE.equals(this.billingReady)) {
            yearlyTrial = context.getString(R.string.free_7_day_trial);
         } else {
            yearlyTrial = null;
         }

         String yearlyPrice = BillingUtils.getIntroductoryOrFullPrice(context, monthlySku);
         String yearlyNote = context.getString(R.string.price_slash_month,
                 BillingUtils.getIntroductoryOrFullPrice(context, baseMonthlySku));
         String yearlyDiscount = BillingUtils.getIntroductoryOrFullPrice(context, saleExtraMonthlySku);
         boolean isYearlyAvailable = monthlySku != null;
         // Marks the first card as current when the picked plan equals the current plan; a null
         // selection marks neither card.
         boolean isYearlyCurrent = (Modules.get(PremiumState.class)).getCurrentPlan().equals(this.currentSubscription);
         SubscriptionPlanState lifetimeState = new SubscriptionPlanState(yearlyPlan, yearlyTitle, yearlyTrial, yearlyPrice, yearlyNote, yearlyDiscount, isYearlyAvailable, isYearlyCurrent);
         String monthlyTitle = context.getString(R.string.monthly);
         String monthlyTrial;
         if (Boolean.TRUE.equals(this.billingReady)) {
            monthlyTrial = context.getString(R.string.free_3_day_trial);
         } else {
            monthlyTrial = null;
         }

         String monthlyPrice = BillingUtils.getIntroductoryOrFullPrice(context, extraMonthlySku);
         boolean isMonthlyAvailable = extraMonthlySku != null;
         boolean isMonthlyCurrent = PurchaseCard.SUBSCRIPTION_MONTHLY.equals(this.currentSubscription);
         PlanState subscriptionState = new PlanState(monthlyTitle, monthlyTrial, monthlyPrice, isMonthlyAvailable, isMonthlyCurrent);
         String termsText;
         // Recurring-billing terms are shown only when the picked plan is a subscription.
         if (this.currentSubscription != null && this.currentSubscription.isSubscription()) {
            termsText = context.getString(R.string.recurring_billing_cancel_anytime);
         } else {
            termsText = null;
         }

         pricesModel = new SourceModel(lifetimeState, subscriptionState, termsText);
      }

      boolean restorePurchasesButtonEnabled = (Modules.get(PremiumRestorer.class)).canRestorePurchases();
      int continueButtonRes;
      // The continue button offers the free version only in the expired state; every other state
      // shows close.
      if (statusCode == 0) {
         continueButtonRes = R.string.continue_with_free_version;
      } else {
         continueButtonRes = R.string.close;
      }

      String continueButtonText = context.getString(continueButtonRes);
      int continueTextColor = context.getColor(ThemeColors.current().colorRes);
      ProgressButtonModel buttonsModel = new ProgressButtonModel(restorePurchasesButtonEnabled, true, continueButtonText, continueTextColor);
      // Every premium feature is listed, in enum declaration order.
      List<PremiumFeature> featureList = Arrays.asList(PremiumFeature.values());
      String featureTitle = context.getString(R.string.what_will_you_lose_if_you_go_back_to_free_version);
      PremiumFeaturesModel featuresModel = new PremiumFeaturesModel(false, featureList, featureTitle);
      // The expiration date is shown only while the subscription has not expired yet
      boolean displayExpiration = statusCode != 0;
      LocalDate expirationDate = data.expirationDate;
      String expirationText;
      // Status 1 with a date gives the label followed by the medium-format date in parentheses;
      // status 0 or a null date gives no title.
      if (displayExpiration && expirationDate != null) {
         String label = context.getString(R.string.you_can_use_dordaren_subscription);
         String expDate = DateFormats.formatMediumDate(expirationDate);
         expirationText = label + " (" + expDate + ")";
      } else {
         expirationText = null;
      }
      
      FormState viewsDataModel = new FormState();
      viewsDataModel.stateA = alertModel;
      viewsDataModel.stateB = pricesModel;
      viewsDataModel.stateC = buttonsModel;
      viewsDataModel.stateD = featuresModel;
      viewsDataModel.title = expirationText;
      return viewsDataModel;
   }

   @Override
   public final List<Presenter> getDependencies() {
      return Collections.emptyList();
   }
}
