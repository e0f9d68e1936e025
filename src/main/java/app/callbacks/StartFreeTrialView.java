package app.callbacks;

import android.content.Context;

import app.callback.ResultListener;
import dialogs.DialogCloser;

import net.dordaren.view.activities.purchases.StartFreeTrialActivity;

/**
 * Screen operations for a free trial: show the plan, receive purchase results, react to the
 * started subscription and load prices.
 */
public interface StartFreeTrialView extends FastTimerView {

    void showTrialScreen(StartFreeTrialActivity activity, DialogCloser plan);

    void setPurchaseCallback(FastTimerView.ResultListener listener);

    /** The trial subscription has started: schedules the reminder before the trial ends. */
    void onSubscribed(Context context);

    void loadTrialPrices(Context context, app.callback.ResultListener<StartFreeTrialActivity.PriceInfo> listener);
}
