package app.callbacks;

import java.util.Collections;
import java.util.List;

import app.callback.ProductLoadCallback;
import app.callback.ResultListener;
import app.di2.Modules;
import billing.PremiumRestorer;
import billing.PurchaseRestorer;

public final class ListLoadCallback2 implements ResultListener {
    public final InAppSetupCallback setupCallback;

    public ListLoadCallback2(InAppSetupCallback inAppSetupCallback) {
        this.setupCallback = inAppSetupCallback;
    }

    /**
     * Purchases are restored before products are stored and marked loaded. The dialog is then
     * dismissed, and updateViews runs last so it sees the loaded list.
     */
    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        PurchaseRestorer restorer = (PremiumRestorer) Modules.get(PremiumRestorer.class);
        ProductLoadCallback listener = setupCallback.onSuccess.listener;
        restorer.restore(listener.this$0.purchaseListener);
        listener.this$0.products = Collections.unmodifiableList(list);
        listener.this$0.productsLoaded = true;
        listener.val$a.dismiss();
        listener.this$0.updateViews();
    }
}
