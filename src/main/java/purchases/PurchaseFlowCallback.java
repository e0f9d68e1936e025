package purchases;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import app.callbacks.FastTimerView;
import app.ui4.PurchaseFlowHandler;
import net.dordaren.R;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

/**
 * Buy button of a purchase screen: the prepared purchase is launched through the screen's billing
 * flow handler; an error is reported and the user sees a generic message.
 */
public final class PurchaseFlowCallback implements FastTimerView.ResultListener {
    public final Activity activity;
    public final PurchaseFlowHandler flowHandler;

    public PurchaseFlowCallback(Activity activity, PurchaseFlowHandler flowHandler) {
        this.activity = activity;
        this.flowHandler = flowHandler;
    }

    /** The offer screen, whose billing controller runs the flow. */
    public PurchaseFlowCallback(PurchaseOfferActivity activity) {
        this(activity, activity.billingController);
    }

    @Override
    public final void onPurchase(BillingFlowParams params) {
        flowHandler.purchase(params);
    }

    @Override
    public final void onError(String message) {
        com.google.gson.internal.ErrorLogger.log(message);
        Toast.makeText(activity, activity.getString(R.string.unexpected_error_occurred), Toast.LENGTH_LONG).show();
    }
}
