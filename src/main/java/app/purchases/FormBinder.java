package app.purchases;

import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

/**
 * Ties the expired-purchase form to its screen, so that the form's buttons reach the activity.
 */
public final class FormBinder {
    public final PurchaseExpiredActivity activity;

    public FormBinder(PurchaseExpiredActivity activity) {
        this.activity = activity;
    }
}
