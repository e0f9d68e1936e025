/*
 * Second step of billing setup. On success it queries "inapp" purchases, and on error it forwards
 * the error text to the owner's input callback.
 */
package app.callbacks;

import app.callback.ResultCallback;
import app.di2.Modules;
import billing.PurchaseQuerier;

public final class InAppSetupCallback implements ResultCallback {
    public final PurchaseSetupCallback parent;

    public InAppSetupCallback(PurchaseSetupCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        BaseBillingPresenter presenter = this.parent.owner.presenter;
        ListLoadCallback2 purchasesCallback = new ListLoadCallback2(this);
        int defaultValue = BaseBillingPresenter.NONE;
        // The purchase results pass through SubscriptionsCallback, which wraps a list callback
        // that refers back to this step.
        Modules.get(PurchaseQuerier.class).queryPurchases("inapp", new SubscriptionsCallback(presenter, purchasesCallback));
    }

    @Override
    public final void onError(Object o) {
        // Errors must be strings; the cast throws otherwise.
        String str = (String) o;
        this.parent.owner.callback.onInput(str);
    }
}
