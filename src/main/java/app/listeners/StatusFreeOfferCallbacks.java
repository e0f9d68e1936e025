/*
 * Connects the offer screen's buttons and product cards to the activity and its status view model:
 * opening a link, going back, restoring purchases, choosing a product, or dismissing the screen.
 */
package app.listeners;

import app.analytics.ErrorReporter;
import app.ui4.CompositePresenter;
import app.util2.LinkOpener;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.StatusFreeOfferActivity;

public final class StatusFreeOfferCallbacks implements CompositePresenter.Callbacks {
    public final StatusFreeOfferActivity activity;

    public StatusFreeOfferCallbacks(StatusFreeOfferActivity statusFreeOfferActivity) {
        this.activity = statusFreeOfferActivity;
    }

    @Override
    public final void onPrimaryAction() {
        LinkOpener.openLink(1, this.activity);
    }

    @Override
    public final void onSecondaryAction() {
        this.activity.onBackPressed();
    }

    @Override
    public final void onTertiaryAction() {
        StatusFreeOfferActivity statusFreeOfferActivity = this.activity;
        // showErrorToast is already true when restorePurchases runs.
        statusFreeOfferActivity.showErrorToast = true;
        statusFreeOfferActivity.statusViewModel.restorePurchases();
    }

    @Override
    public final void onItemSelected(PurchaseCard purchaseCard) {
        StatusFreeOfferActivity statusFreeOfferActivity = this.activity;
        // The product is selected and the click is logged before a StatusFreeOfferCallback is
        // bound as the view model's listener.
        statusFreeOfferActivity.statusViewModel.onProductSelected(purchaseCard);
        ErrorReporter.logEvent("p_ui_buy_card_clicked");
        statusFreeOfferActivity.statusViewModel.bindListener(new StatusFreeOfferCallback(statusFreeOfferActivity));
    }

    @Override
    public final void onDismiss() {
        StatusFreeOfferActivity statusFreeOfferActivity = this.activity;
        // Closes the view model before finishing the screen.
        statusFreeOfferActivity.statusViewModel.close();
        statusFreeOfferActivity.finish();
    }
}
