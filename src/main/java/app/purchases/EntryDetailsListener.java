package app.purchases;

import app.ui4.EntryDetailsItem;
import app.util2.LinkOpener;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import purchases.PurchaseFlowCallback;
import net.dordaren.data.entities.PurchaseCard;

/**
 * Taps on the purchase screen's page. A plan card selects that plan and buys it; the footer's
 * links open the terms, continue without buying, restore purchases or dismiss the screen.
 */
public final class EntryDetailsListener implements EntryDetailsItem.EntryDetailsListener {
    public final PurchaseDefaultActivity activity;

    public EntryDetailsListener(PurchaseDefaultActivity activity) {
        this.activity = activity;
    }

    /** The terms link. */
    @Override
    public void onAddClicked() {
        LinkOpener.openLink(1, activity);
    }

    /** The continue link: the user goes on without buying. */
    @Override
    public void onEditClicked() {
        activity.onContinueClick();
    }

    /** The restore link. */
    @Override
    public void onDeleteClicked() {
        activity.fastingScreen.restorePurchases();
    }

    @Override
    public void onItemSelected(PurchaseCard card) {
        // The card is selected first, since the purchase buys the selected plan.
        activity.fastingScreen.setFast(card);
        activity.fastingScreen.setCallback(new PurchaseFlowCallback(activity, activity.purchaseFlowHandler));
    }

    @Override
    public void onDismiss() {
        activity.fastingScreen.close();
        activity.finish();
    }
}
