package app.purchases;

import app.ui4.PurchaseFlowHandler;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;

/**
 * End of the purchase screen's billing flow (a purchase went through, or premium became active):
 * the thank-you screen replaces the purchase screen.
 */
public final class PurchaseFlowListener implements PurchaseFlowHandler.PurchaseFlowListener {
    public final PurchaseDefaultActivity activity;

    public PurchaseFlowListener(PurchaseDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFlowFinished() {
        activity.openPlusThankYou();
    }
}
