/*
 * Reacts to the outcome of a process started from StatusFreeOfferActivity by driving the
 * activity's promo progress indicator. For two of the outcomes it also closes the activity and
 * opens a follow-up screen.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks.FastTimerView;
import com.google.gson.internal.ErrorLogger;
import net.dordaren.view.activities.StatusFreeOfferActivity;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;

public final class PlusCallbacks implements FastTimerView.FastListener {
    public final StatusFreeOfferActivity activity;

    public PlusCallbacks(StatusFreeOfferActivity statusFreeOfferActivity) {
        this.activity = statusFreeOfferActivity;
    }

    @Override
    public final void onCancel() {
        // onCancel only shows the progress indicator, and the activity stays open.
        this.activity.promoPresenter.showProgress();
    }

    @Override
    public final void onConfirm() {
        StatusFreeOfferActivity statusFreeOfferActivity = this.activity;
        statusFreeOfferActivity.promoPresenter.hideProgress();
        statusFreeOfferActivity.finish();
        // finish only schedules the close, so the activity can still start the next screen right
        // after it.
        statusFreeOfferActivity.startActivity(new Intent(statusFreeOfferActivity, PlusConnectToTheInternetActivity.class));
    }

    @Override
    public final void onInput(String str) {
        StatusFreeOfferActivity statusFreeOfferActivity = this.activity;
        statusFreeOfferActivity.promoPresenter.hideProgress();
        statusFreeOfferActivity.finish();
        statusFreeOfferActivity.startActivity(new Intent(statusFreeOfferActivity, PlusNotAvailableActivity.class));
        // A null message is not passed to the logger, but the screen change happens either way.
        if (str != null) {
            ErrorLogger.log(str);
        }
    }
}
