/*
 * Result listener whose id picks the receiver. Id 0 treats the result as an Offer and shows the
 * initial offer notification from the debug plus screen. Any other id treats the result as the
 * items state for the fasting fragment's goal switch controller.
 */
package app.listeners;

import app.callback.ResultListener;
import app.offer.Offer;
import app.ui4.SelectableListPresenter;
import app.util2.NotificationHelper;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.fragments.FastingFragment;

public final class MultiTypeCallback implements ResultListener {
    public final int id;
    public final Object delegate;

    public MultiTypeCallback(int id, Object delegate) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Object offerResult) {
        Object delegate = this.delegate;
        // Both the result and the delegate are cast inside each case, so a caller must pair the id
        // with matching objects, or a ClassCastException follows.
        switch (this.id) {
            case 0: {
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) delegate;
                Offer offer = (Offer) offerResult;
                int defaultOfferIndex = DebugPlusRelatedActivity.defaultOfferIndex;
                debugPlusRelatedActivity.getClass();
                NotificationHelper.showInitialOfferNotification(debugPlusRelatedActivity, offer);
                return;
            }
            default: {
                FastingFragment fastingFragment = (FastingFragment) delegate;
                SelectableListPresenter.ItemsState itemsState = (SelectableListPresenter.ItemsState) offerResult;
                fastingFragment.goalSwitchController.showItems(itemsState);
            }
        }
    }
}
