/*
 * Connects the free offer screen's callbacks to billing. Prepared BillingFlowParams go to the
 * screen's billing connector. An error message is logged and followed by a generic error toast.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import app.callbacks.FastTimerView;
import net.dordaren.R;
import net.dordaren.view.activities.StatusFreeOfferActivity;

public final class StatusFreeOfferCallback implements FastTimerView.ResultListener {

    public final StatusFreeOfferActivity activity;

    public StatusFreeOfferCallback(StatusFreeOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchase(BillingFlowParams purchase) {
        // The prepared purchase goes straight to the billing connector, which launches the flow.
        activity.billingConnector.purchase(purchase);
    }

    @Override
    public final void onError(String message) {
        com.google.gson.internal.ErrorLogger.log(message);
        Context context = this.activity;
        // Duration 1 is Toast.LENGTH_LONG. The toast shows the localized generic error text, not
        // the logged message.
        Toast.makeText(context, context.getString(R.string.unexpected_error_occurred), 1).show();
    }
}
