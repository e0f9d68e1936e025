/*
 * Second step of PremiumChecker's check: an error reports 4, and any in-app purchase reports 3. An
 * empty in-app list moves on to a subscription purchase query whose result goes to a
 * ContactSupportCallback built with 1 and this callback.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.callback.ResultCallback;
import app.di2.Modules;
import app.listeners.ContactSupportCallback;
import app.listeners.ResultHandler;

public final class InAppCheckCallback implements ResultCallback {
    public final ResultHandler callback;

    public InAppCheckCallback(PremiumChecker premiumChecker, ResultHandler resultHandler) {
        callback = resultHandler;
    }

    @Override
    public final void onError(Object o) {
        BillingResult result = (BillingResult) o;
        callback.onResult(4);
    }

    @Override
    public final void onSuccess(Object o) {
        List list = (List) o;
        if (!list.isEmpty()) {
            callback.onResult(3);
        } else {
            Modules.get(PurchaseQuerier.class).queryPurchases("subs", new ContactSupportCallback(1, this));
        }
    }
}
