/*
 * Maps the five generic entry-details callbacks onto the free status screen. They open a link, go
 * back, restore purchases, choose a purchase card, and close the screen.
 */
package app.listeners;

import app.analytics.ErrorReporter;
import app.ui4.EntryDetailsItem;
import app.util2.LinkOpener;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.StatusFreeDefaultActivity;

public final class StatusFreeDefaultListener implements EntryDetailsItem.EntryDetailsListener {

    public final StatusFreeDefaultActivity activity;

    public StatusFreeDefaultListener(StatusFreeDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddClicked() {
        LinkOpener.openLink(1, activity);
    }

    @Override
    public final void onEditClicked() {
        activity.onBackPressed();
    }

    @Override
    public final void onDeleteClicked() {
        StatusFreeDefaultActivity activity = this.activity;
        // The error-toast flag is raised first, so it is already set when restorePurchases runs.
        activity.showErrorToast = true;
        activity.statusViewModel.restorePurchases();
    }

    @Override
    public final void onItemSelected(PurchaseCard card) {
        StatusFreeDefaultActivity activity = this.activity;
        activity.statusViewModel.setFast(card);
        ErrorReporter.logEvent("p_ui_buy_card_clicked");
        // The card is stored and the click logged, and only then is a StatusFreeCallback bound to
        // this activity installed on the view model.
        activity.statusViewModel.setCallback(new StatusFreeCallback(activity));
    }

    @Override
    public final void onDismiss() {
        StatusFreeDefaultActivity activity = this.activity;
        // The view model is closed before the activity finishes.
        activity.statusViewModel.close();
        activity.finish();
    }
}
