package callbacks;

import android.content.Intent;

import com.google.gson.internal.ErrorLogger;

import app.callbacks.FastTimerView;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

/**
 * Outcome of the offer screen's billing setup. Ready: the loading indicator goes and both
 * sections show the offer. Offline or billing unavailable: the screen is finished and the
 * matching result screen opens, so back does not return to the offer.
 */
public final class OfferListener implements FastTimerView.FastListener {
    public final PurchaseOfferActivity activity;

    public OfferListener(PurchaseOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.loadingPresenter.hideProgress();
        activity.showErrorMessage();
    }

    @Override
    public void onConfirm() {
        activity.loadingPresenter.hideProgress();
        activity.finish();
        activity.startActivity(new Intent(activity, PlusConnectToTheInternetActivity.class));
    }

    @Override
    public void onInput(String message) {
        activity.loadingPresenter.hideProgress();
        activity.finish();
        activity.startActivity(new Intent(activity, PlusNotAvailableActivity.class));
        // A null message is not reported; the not-available screen opens either way.
        if (message != null) {
            ErrorLogger.log(message);
        }
    }
}
