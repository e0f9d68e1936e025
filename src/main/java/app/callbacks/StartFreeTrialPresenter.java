/*
 * Billing presenter for the free-trial screen. A subscription schedules an inexact trial-reminder
 * alarm five days later. A purchase launches the billing flow for the TRIAL card. Trial prices are
 * formatted into HTML from the SKU details of TRIAL and its per-month variant, the same two cards
 * that getSubscriptionSkus returns. When either SKU is not available, the caller gets
 * PriceInfo.EMPTY.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.SkuDetails;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dialogs.DialogCloser;
import app.callback.ResultListener;
import app.base.Presenter;
import app.util2.AlarmScheduler;
import app.util2.PendingIntentFactory;
import app.util2.BillingUtils;
import app.util2.TextFormatUtils;
import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.receivers.TrialReminderReceiver;
import net.dordaren.view.activities.purchases.StartFreeTrialActivity;

public class StartFreeTrialPresenter extends BaseBillingPresenter implements StartFreeTrialView
{
    @Override
    public final void onSubscribed(Context context)
    {
        // The reminder fires about five days after now, and the time may drift because the alarm
        // is inexact. The broadcast targets TrialReminderReceiver with request code 0 and flags 0,
        // under the tag TRIAL_REMINDER.
        AlarmScheduler.scheduleInexactAlarm(context, LocalDateTime.now().plusDays(5L), PendingIntentFactory.createBroadcastIntent(context, 0, new Intent(context, TrialReminderReceiver.class), 0), "TRIAL_REMINDER");
    }

    @Override
    public final void setPurchaseCallback(FastTimerView.ResultListener onResult)
    {
        launchBillingFlow(PurchaseCard.TRIAL, onResult);
    }

    @Override
    public final void showTrialScreen(StartFreeTrialActivity startFreeTrialActivity, DialogCloser callback)
    {
        // The activity is registered with a SettingsDialogCallback that wraps this presenter and
        // the given closer.
        register(startFreeTrialActivity, new SettingsDialogCallback(this, callback));
    }

    @Override
    public final List<Presenter> getDependencies()
    {
        // The immutable raw empty list means this presenter declares no presenter dependencies.
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void loadTrialPrices(Context context, app.callback.ResultListener<StartFreeTrialActivity.PriceInfo> onResult)
    {
        PurchaseCard purchaseCard = PurchaseCard.TRIAL;
        SkuDetails skuDetails = getSkuDetails(purchaseCard);
        SkuDetails skuDetails2 = getSkuDetails(purchaseCard.getPerMonthVariant());
        StartFreeTrialActivity.PriceInfo priceInfo;
        // Both SKUs must be loaded. If either lookup returns null, no partial text is built.
        if (skuDetails == null || skuDetails2 == null)
        {
            priceInfo = StartFreeTrialActivity.PriceInfo.EMPTY;
        }
        else
        {
            String intro7DaysOneYearPrice = BillingUtils.getIntroductoryOrFullPrice(context, skuDetails);
            String intro7DaysOneMonthPrice = BillingUtils.getIntroductoryOrFullPrice(context, skuDetails2);
            // The TRIAL price fills the subscribe description in bold. The per-month price, with
            // the short monthly suffix, goes in parentheses. The two parts, joined by a space,
            // fill unlimited_acces_for_7_days_then_x; with prices P and M the argument reads
            // "<bold text with P> (M" plus the suffix plus ")".
            String htmlMonthlySubscriptionTitle = TextFormatUtils.wrapInBold(context.getString(R.string.subscription_button_description_subscribe, new Object[] { intro7DaysOneYearPrice }));
            String intro7DaysOneMonthPriceString = "(" + intro7DaysOneMonthPrice + context.getString(R.string.subscription_monthly_short) + ")";
            String htmlDescription = context.getString(R.string.unlimited_acces_for_7_days_then_x, new Object[] { htmlMonthlySubscriptionTitle + " " + intro7DaysOneMonthPriceString });
            priceInfo = new StartFreeTrialActivity.PriceInfo(0);
            priceInfo.priceHtml = htmlDescription;
        }
        // The listener is called once, synchronously, in both the empty and the filled case.
        onResult.onResult(priceInfo);
    }

    @Override
    public final List<PurchaseCard> getSubscriptionSkus()
    {
        // The order is TRIAL first, then its per-month variant, which are the two cards
        // loadTrialPrices reads.
        return Arrays.asList(new PurchaseCard[]{
                PurchaseCard.TRIAL,
                PurchaseCard.TRIAL.getPerMonthVariant()
        });
    }
}
