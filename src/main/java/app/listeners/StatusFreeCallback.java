/*
 * Links the free status screen's purchase flow to billing. Purchase requests go straight to the
 * activity's billing connector. Errors are logged and answered with a generic toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.R;
import net.dordaren.view.activities.StatusFreeDefaultActivity;

import com.android.billingclient.api.BillingFlowParams;
import app.callbacks.FastTimerView;

public final class StatusFreeCallback implements FastTimerView.ResultListener {
    public final StatusFreeDefaultActivity activity;

    public StatusFreeCallback(StatusFreeDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchase(BillingFlowParams params) {
        // The BillingFlowParams are passed to the connector unchanged, and starting the flow is
        // left to it.
        this.activity.billingConnector.purchase(params);
    }

    @Override
    public final void onError(String str) {
        // The raw error goes only to ErrorLogger.log. The user sees a generic message.
        ErrorLogger.log(str);
        StatusFreeDefaultActivity statusFreeDefaultActivity = this.activity;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(statusFreeDefaultActivity, statusFreeDefaultActivity.getString(R.string.unexpected_error_occurred), 1).show();
    }
}
