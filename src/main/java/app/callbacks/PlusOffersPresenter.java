/*
 * Builds the Plus offer screen. It picks a random offer image and assembles the header, the plan
 * cards and the footer, and also the action button. The results depend on billingReady, the
 * attached flag and the plan held in currentSubscription. setFast stores a plan choice and
 * notifies observers. setCallback starts the billing flow for the chosen plan. register wraps the
 * caller's listener so that cancelling resets the choice to the yearly plan.
 */
package app.callbacks;

import app.listeners.TrackedBaseActivity;
import android.content.Context;

import app.base.Presenter;
import app.di2.Modules;
import app.listeners.PinProtectedActivity;
import app.ui4.ActionButtonAdapter;
import app.ui4.EntryDetailsItem;
import app.ui4.ImageOfferAdapter;
import app.ui4.NutritionSection;
import app.ui4.PlanCardBinder;
import app.ui4.ProgressButtonHolder;
import app.ui4.SectionHeaderBinder;
import app.ui4.SubscriptionCardBinder;
import app.util2.BillingUtils;
import app.util2.ThemeColors;
import billing.PremiumRestorer;

import com.android.billingclient.api.SkuDetails;

import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PlusOffersPresenter extends BaseBillingPresenter implements FastingScreen {
    /**
     * Nine offer images, one of which getCount returns at random.
     */
    public static final int[] OFFER_IMAGES = new int[]{
            R.drawable.img_offer_1,
            R.drawable.img_offer_2,
            R.drawable.img_offer_3,
            R.drawable.img_offer_4,
            R.drawable.img_offer_5,
            R.drawable.img_offer_6,
            R.drawable.img_offer_7,
            R.drawable.img_offer_8,
            R.drawable.img_offer_9};

    /**
     * The selected plan. It is null until setFast or a cancel in register sets it, and it drives
     * the trial texts, the highlighted card and the purchase target.
     */
    public PurchaseCard currentSubscription = null;

    @Override
    public final void setFast(PurchaseCard subscription) {
        this.currentSubscription = subscription;
        this.notifyObservers();
    }

    @Override
    public final List<PurchaseCard> getSubscriptionSkus() {
        return Arrays.asList(PurchaseCard.SUBSCRIPTION_YEARLY,
                PurchaseCard.SUBSCRIPTION_YEARLY.getPerMonthVariant(),
                PurchaseCard.SUBSCRIPTION_MONTHLY,
                PurchaseCard.SUBSCRIPTION_MONTHLY.getAnnualPlan());
    }

    @Override
    public final EntryDetailsItem.EntryDetailsModel createPage(TrackedBaseActivity activity, int imageResId) {
        String title;
        String subtitle;
        ProgressButtonHolder.ProgressButtonModel footer;
        EntryDetailsItem.EntryDetailsModel entryDetailsModel;

        int backgroundColor = activity.getColor(R.color.white);
        ImageOfferAdapter.ImageModel imageOfferModel = new ImageOfferAdapter.ImageModel(imageResId, backgroundColor);
        // A null billingReady gives no title and only the benefits subtitle.
        if (billingReady != null) {
            boolean trialAvailable = false;
            // The free-trial texts appear only when billingReady is TRUE and either no plan is
            // selected or the selected plan is a subscription. Otherwise, for example when
            // billingReady is FALSE, the elevate title and the benefits subtitle are used.
            if (Boolean.TRUE.equals(billingReady)) {
                PurchaseCard currentPlan = this.currentSubscription;
                if (currentPlan == null || currentPlan.isSubscription()) {
                    trialAvailable = true;
                }
            }

            title = activity.getString(trialAvailable ? R.string.start_free_trial : R.string.elevate_your_journey);
            subtitle = activity.getString(trialAvailable ? R.string.try_free_for_seven_days : R.string.use_plus_benefits);
        } else {
            subtitle = activity.getString(R.string.use_plus_benefits);
            title = null;
        }
        SectionHeaderBinder.HeaderModel headerModel = new SectionHeaderBinder.HeaderModel(imageOfferModel, title, subtitle);
        // A plan card is enabled only when getSkuDetails returned details for it, as the != null
        // arguments below show.
        SkuDetails yearlyPlan = this.getSkuDetails(PurchaseCard.SUBSCRIPTION_YEARLY);
        SkuDetails monthlyPlan = this.getSkuDetails(PurchaseCard.SUBSCRIPTION_MONTHLY);
        SkuDetails yearlyTrial = this.getSkuDetails(PurchaseCard.SUBSCRIPTION_YEARLY.getPerMonthVariant());
        SkuDetails monthlyTrial = this.getSkuDetails(PurchaseCard.SUBSCRIPTION_MONTHLY.getAnnualPlan());
        NutritionSection.NutritionModel nutritionModel;
        // Without attachment both cards are the EMPTY models and there is no billing notice,
        // whatever billingReady is.
        if (attached) {
            SubscriptionCardBinder.SubscriptionPlanState yearlyState = new SubscriptionCardBinder.SubscriptionPlanState(
                    PurchaseCard.SUBSCRIPTION_YEARLY,
                    activity.getString(R.string.yearly),
                    Boolean.TRUE.equals(this.billingReady) ? activity.getString(R.string.free_7_day_trial) : null,
                    BillingUtils.getIntroductoryOrFullPrice(activity, yearlyPlan),
                    activity.getString(R.string.price_slash_month, BillingUtils.getIntroductoryOrFullPrice(activity, yearlyTrial)),
                    BillingUtils.getIntroductoryOrFullPrice(activity, monthlyTrial),
                    yearlyPlan != null,
                    PurchaseCard.SUBSCRIPTION_YEARLY.equals(this.currentSubscription));

            PlanCardBinder.PlanState monthlyState = new PlanCardBinder.PlanState(
                    activity.getString(R.string.monthly),
                    Boolean.TRUE.equals(this.billingReady) ? activity.getString(R.string.free_3_day_trial) : null,
                    BillingUtils.getIntroductoryOrFullPrice(activity, monthlyPlan),
                    monthlyPlan != null,
                    PurchaseCard.SUBSCRIPTION_MONTHLY.equals(this.currentSubscription));
            nutritionModel = new NutritionSection.NutritionModel(
                    yearlyState,
                    monthlyState,
                    this.currentSubscription != null && this.currentSubscription.isSubscription() ? activity.getString(R.string.recurring_billing_cancel_anytime) : null
            );
        } else {
            SubscriptionCardBinder.SubscriptionPlanState yearlyState = SubscriptionCardBinder.SubscriptionPlanState.EMPTY;
            PlanCardBinder.PlanState monthlyState = PlanCardBinder.PlanState.EMPTY;
            nutritionModel = new NutritionSection.NutritionModel(yearlyState, monthlyState, null);
        }

        boolean canRestore = Modules.get(PremiumRestorer.class).canRestorePurchases();
        // This flag is true unless this instance also implements FreeVersionConfig.
        boolean isFreeVersion = !(this instanceof FreeVersionConfig);
        String buttonText = activity.getString(R.string.continue_with_free_version);
        int backgroundColorFooter = activity.getColor(ThemeColors.current().colorRes);

        footer = new ProgressButtonHolder.ProgressButtonModel(canRestore, isFreeVersion, buttonText, backgroundColorFooter);
        entryDetailsModel = new EntryDetailsItem.EntryDetailsModel();
        entryDetailsModel.header = headerModel;
        entryDetailsModel.details = nutritionModel;
        entryDetailsModel.footer = footer;

        return entryDetailsModel;
    }

    @Override
    public final void setCallback(FastTimerView.ResultListener listener) {
        this.launchBillingFlow(this.currentSubscription, listener);
    }

    @Override
    public final ActionButtonAdapter.ActionButtonItem createAdapter(Context context) {
        int textRes;
        int accentColor;
        Boolean billingReady = this.billingReady;
        int foregroundColor = context.getColor(R.color.foreground_element);
        accentColor = context.getColor(ThemeColors.current().colorRes);
        PurchaseCard currentPlan;
        boolean enabled;
        if (billingReady != null && this.attached) {
            if (Boolean.TRUE.equals(this.billingReady)) {
                currentPlan = this.currentSubscription;
                if (currentPlan == null || currentPlan.isSubscription()) {
                    textRes = R.string.start_free_trial;
                    String text = context.getString(textRes);
                    enabled = this.attached;

                    ActionButtonAdapter.ActionButtonItem actionButtonItem = new ActionButtonAdapter.ActionButtonItem(text, foregroundColor, accentColor, enabled);
                    return actionButtonItem;
                }
            }
            textRes = R.string.activate_plus;
            String text = context.getString(textRes);

            enabled = this.attached;
            ActionButtonAdapter.ActionButtonItem actionButtonItem = new ActionButtonAdapter.ActionButtonItem(text, foregroundColor, accentColor, enabled);
            return actionButtonItem;
        } else {
            enabled = false;
            ActionButtonAdapter.ActionButtonItem actionButtonItem = new ActionButtonAdapter.ActionButtonItem(null, foregroundColor, accentColor, enabled);
            return actionButtonItem;
        }
    }

    @Override
    public final int getCount() {
        return OFFER_IMAGES[new Random().nextInt(OFFER_IMAGES.length)];
    }

    @Override
    public final void register(Context context, FastTimerView.FastListener listener) {
        FastTimerView.FastListener enhancedListener = new FastTimerView.FastListener() {
            @Override
            public final void onInput(String inputFormat) {
                listener.onInput(inputFormat);
            }

            @Override
            public final void onConfirm() {
                listener.onConfirm();
            }

            @Override
            public final void onCancel() {
                int[] imageResources = OFFER_IMAGES;
                currentSubscription = PurchaseCard.SUBSCRIPTION_YEARLY;
                listener.onCancel();
            }
        };
        super.register(context, enhancedListener);
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.emptyList();
    }
}
