package callbacks;

import app.ui4.CompositePresenter;
import app.util2.LinkOpener;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;
import purchases.PurchaseFlowCallback;

/**
 * Taps on the offer screen's page: the terms link, going on without buying, restoring purchases,
 * a plan card (selects the plan and buys it) and dismissing the screen.
 */
public final class SectionCallbacks implements CompositePresenter.Callbacks {
    public final PurchaseOfferActivity activity;

    public SectionCallbacks(PurchaseOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryAction() {
        LinkOpener.openLink(1, activity);
    }

    @Override
    public void onSecondaryAction() {
        activity.onBackPressed();
    }

    @Override
    public void onTertiaryAction() {
        activity.purchaseViewModel.restorePurchases();
    }

    @Override
    public void onItemSelected(PurchaseCard option) {
        // The plan is selected first, since the purchase buys the selected plan.
        activity.purchaseViewModel.onProductSelected(option);
        activity.purchaseViewModel.bindListener(new PurchaseFlowCallback(activity));
    }

    @Override
    public void onDismiss() {
        activity.purchaseViewModel.close();
        activity.finish();
    }
}
