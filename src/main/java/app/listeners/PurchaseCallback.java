package app.listeners;

import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;

import app.callbacks.FastTimerView;
import net.dordaren.R;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

/**
 * Buy button of the expired-purchase screen: the prepared purchase is launched through the
 * screen's purchase flow handler; an error is reported and the user sees a generic message.
 */
public final class PurchaseCallback implements FastTimerView.ResultListener {
    public final PurchaseExpiredActivity activity;

    public PurchaseCallback(PurchaseExpiredActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchase(BillingFlowParams params) {
        activity.purchaseFlowHandler.purchase(params);
    }

    @Override
    public final void onError(String message) {
        com.google.gson.internal.ErrorLogger.log(message);
        Toast.makeText(activity, activity.getString(R.string.unexpected_error_occurred), Toast.LENGTH_LONG).show();
    }
}
