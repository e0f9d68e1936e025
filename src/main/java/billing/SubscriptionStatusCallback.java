/*
 * Labels the subscription purchase query started by InAppStatusCallback and writes to that
 * callback's listener: any subscription gives "Premium subscription", while an empty list or an
 * error gives "Premium N/A".
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.callback.ResultCallback;

public final class SubscriptionStatusCallback implements ResultCallback {
    public final InAppStatusCallback callback;

    public SubscriptionStatusCallback(InAppStatusCallback resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final void onError(Object o) {
        BillingResult error = (BillingResult) o;
        callback.callback.onResult("Premium N/A");
    }

    @Override
    public final void onSuccess(Object o) {
        List purchases = (List) o;
        if (!purchases.isEmpty()) {
            callback.callback.onResult("Premium subscription");
        } else {
            callback.callback.onResult("Premium N/A");
        }
    }
}
