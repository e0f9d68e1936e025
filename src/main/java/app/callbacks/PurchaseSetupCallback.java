/*
 * First step of billing setup. On success it runs a premium check whose callback chains to
 * InAppSetupCallback. On error it forwards the text to the owner's input callback.
 */
package app.callbacks;

import app.callback.ResultCallback;
import app.di2.Modules;
import billing.PurchasePresenter;

public final class PurchaseSetupCallback implements ResultCallback {
    public final InAppSetupOwner owner;

    public PurchaseSetupCallback(InAppSetupOwner inAppSetupOwner) {
        this.owner = inAppSetupOwner;
    }

    @Override
    public final void onSuccess(Object o) {
        BaseBillingPresenter presenter = this.owner.presenter;
        InAppSetupCallback callback = new InAppSetupCallback(this);
        int defaultValue = BaseBillingPresenter.NONE;
        // BillingCheckCallback wraps the next step, so the in-app purchase query only starts after
        // this check succeeds.
        Modules.get(PurchasePresenter.class).checkPremium(new BillingCheckCallback(presenter, callback));
    }

    @Override
    public final void onError(Object o) {
        String str = (String) o;
        this.owner.callback.onInput(str);
    }
}
