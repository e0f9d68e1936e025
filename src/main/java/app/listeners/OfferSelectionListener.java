package app.listeners;

import app.callback.ResultListener;
import app.offer.Offer;
import app.util2.NotificationHelper;
import net.dordaren.view.activities.DebugPlusRelatedActivity;

/**
 * Receives the offer picked in the debug screen's offer list. Kind 0 (the "show special offer last
 * chance notification" row) posts the last-chance notification for the picked offer.
 */
public final class OfferSelectionListener implements ResultListener<Offer> {
    public final DebugPlusRelatedActivity activity;
    public final int kind;

    public OfferSelectionListener(DebugPlusRelatedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Offer offer) {
        NotificationHelper.showLastChanceOfferNotification(this.activity, offer);
    }
}
