/*
 * Reacts to outcomes reported to the free status screen. Input text closes the screen and opens
 * the not-available screen, confirmation closes it and opens the connect-to-the-internet screen,
 * and cancel only hides the promo.
 */
package app.listeners;

import android.content.Intent;

import com.google.gson.internal.ErrorLogger;
import app.callbacks.FastTimerView;
import net.dordaren.view.activities.StatusFreeDefaultActivity;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;

public final class PlusStatusListener implements FastTimerView.FastListener {

    public final StatusFreeDefaultActivity activity;

    public PlusStatusListener(StatusFreeDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(String newText) {
        StatusFreeDefaultActivity activity = this.activity;
        // The promo is hidden before finishing; finish does not stop the following startActivity,
        // which still opens the next screen.
        activity.promoPresenter.hide();
        activity.finish();
        activity.startActivity(new Intent(activity, PlusNotAvailableActivity.class));
        // Non-null text is passed to ErrorLogger.log; null skips that call.
        if (newText != null) {
            ErrorLogger.log(newText);
        }
    }

    @Override
    public final void onConfirm() {
        StatusFreeDefaultActivity activity = this.activity;
        activity.promoPresenter.hide();
        activity.finish();
        activity.startActivity(new Intent(activity, PlusConnectToTheInternetActivity.class));
    }

    @Override
    public final void onCancel() {
        // Cancel leaves the status screen open and only hides the promo presenter.
        activity.promoPresenter.hide();
    }
}
