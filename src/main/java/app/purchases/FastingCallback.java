package app.purchases;

import com.google.gson.internal.ErrorLogger;

import app.callbacks.FastTimerView;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;

/**
 * Outcome of the purchase screen's billing setup. Ready: the loading indicator goes and the page
 * shows the loaded plans. Offline or billing unavailable: the screen is replaced by the matching
 * result screen.
 */
public final class FastingCallback implements FastTimerView.FastListener {
    public final PurchaseDefaultActivity activity;

    public FastingCallback(PurchaseDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.loadingHolder.hideProgress();
        activity.updateViews();
    }

    @Override
    public void onConfirm() {
        activity.loadingHolder.hideProgress();
        activity.openPlusConnectToTheInternet();
    }

    @Override
    public void onInput(String message) {
        activity.loadingHolder.hideProgress();
        activity.openPlusNotAvailable();
        // A null message is not reported; the not-available screen opens either way.
        if (message != null) {
            ErrorLogger.log(message);
        }
    }
}
