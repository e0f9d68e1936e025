package app.callbacks;

import java.util.Collections;
import java.util.List;

import app.callback.ResultListener;

public final class ListLoadCallback2 implements ResultListener {
    public final InAppSetupCallback setupCallback;

    public ListLoadCallback2(InAppSetupCallback inAppSetupCallback) {
        this.setupCallback = inAppSetupCallback;
    }

    /**
     * The purchases (in-app and subscriptions) end the setup: they are stored on the presenter,
     * which is then attached, and the screen hears that billing is ready.
     */
    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        InAppSetupOwner owner = setupCallback.parent.owner;
        BaseBillingPresenter presenter = owner.presenter;
        presenter.purchases = Collections.unmodifiableList(list);
        presenter.attached = true;
        owner.callback.onCancel();
        presenter.notifyObservers();
    }
}
