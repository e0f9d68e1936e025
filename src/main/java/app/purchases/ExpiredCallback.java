package app.purchases;

import android.content.Intent;

import com.google.gson.internal.ErrorLogger;

import app.callbacks.FastTimerView;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

/**
 * Outcome of the expired-subscription screen's billing setup. Ready: the loading indicator goes
 * and the form shows the plans. Offline or billing unavailable: the screen is finished and the
 * matching result screen opens, so back does not return to the offer.
 */
public final class ExpiredCallback implements FastTimerView.FastListener {
    public final PurchaseExpiredActivity activity;

    public ExpiredCallback(PurchaseExpiredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.loadingHolder.hideProgress();
        activity.bindExpiration();
    }

    @Override
    public void onConfirm() {
        activity.loadingHolder.hideProgress();
        activity.finish();
        activity.startActivity(new Intent(activity, PlusConnectToTheInternetActivity.class));
    }

    @Override
    public void onInput(String message) {
        activity.loadingHolder.hideProgress();
        activity.finish();
        activity.startActivity(new Intent(activity, PlusNotAvailableActivity.class));
        // A null message is not reported; the not-available screen opens either way.
        if (message != null) {
            ErrorLogger.log(message);
        }
    }
}
