package app.callbacks;

import android.content.Context;

import app.callback.ResultListener;
import app.trial.TrialPlan;

import net.dordaren.view.activities.purchases.StartFreeTrialActivity;

/**
 * Screen operations for a free trial: show the plan, receive purchase results, react to the
 * started subscription and load prices.
 */
public interface StartFreeTrialView extends FastTimerView {

    void showTrialScreen(StartFreeTrialActivity activity, TrialPlan plan);

    void setPurchaseCallback(FastTimerView.ResultListener listener);

    /** The trial subscription has started: schedules the reminder before the trial ends. */
    void onSubscribed(Context context);

    void loadTrialPrices(Context context, ResultListener<StartFreeTrialActivity.PriceInfo> listener);
}
