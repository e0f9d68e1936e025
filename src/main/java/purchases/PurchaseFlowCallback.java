package purchases;

import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import app.callbacks.FastTimerView;
import net.dordaren.R;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

/**
 * Buy button of the offer screen: the prepared purchase is launched through the screen's billing
 * controller; an error is reported and the user sees a generic message.
 */
public final class PurchaseFlowCallback implements FastTimerView.ResultListener {
    public final PurchaseOfferActivity activity;

    public PurchaseFlowCallback(PurchaseOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchase(BillingFlowParams params) {
        this.activity.billingController.purchase(params);
    }

    @Override
    public final void onError(String message) {
        com.google.gson.internal.ErrorLogger.log(message);
        Toast.makeText(this.activity, this.activity.getString(R.string.unexpected_error_occurred), Toast.LENGTH_LONG).show();
    }
}
