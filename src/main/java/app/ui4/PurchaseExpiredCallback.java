/*
 * Handles the four footer button events of an expired-purchase screen, reaching the
 * PurchaseExpiredActivity through the owner's binder each time. Upgrade calls LinkOpener.openLink
 * with 1; purchase hands the activity's data to its callbacks' product details handler; restore
 * starts a purchase restore; and dismiss closes the flow and finishes the activity.
 */
package app.ui4;

import app.util2.LinkOpener;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

public final class PurchaseExpiredCallback implements ProgressButtonHolder.ProgressButtonListener {
    public final FormPresenter owner;

    public PurchaseExpiredCallback(FormPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onUpgradeClicked() {
        // In every handler the binder's activity must be a PurchaseExpiredActivity, or the cast
        // throws ClassCastException.
        LinkOpener.openLink(1,
                (PurchaseExpiredActivity) owner.binder.activity);
    }

    @Override
    public void onPurchaseClicked() {
        PurchaseExpiredActivity activity = (PurchaseExpiredActivity) owner.binder.activity;
        activity.callbacks.handleProductDetails(activity.data,
                new com.google.android.gms.internal.measurement.b8_2(activity));
    }

    @Override
    public void onRestoreClicked() {
        PurchaseExpiredActivity activity = (PurchaseExpiredActivity) owner.binder.activity;
        activity.callbacks.restorePurchases();
    }

    @Override
    public void onDismissed() {
        PurchaseExpiredActivity activity = (PurchaseExpiredActivity) owner.binder.activity;
        // The purchase flow is closed before the activity finishes.
        activity.callbacks.close();
        activity.finish();
    }
}
