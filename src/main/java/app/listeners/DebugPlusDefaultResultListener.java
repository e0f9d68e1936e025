/*
 * Takes an Offer picked on the debug plus screen and applies it through the activity's view model
 * with the shared default options from Refreshable.
 */
package app.listeners;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.offer.Offer;
import net.dordaren.view.activities.DebugPlusRelatedActivity;

public final class DebugPlusDefaultResultListener implements ResultListener {
    public final DebugPlusRelatedActivity activity;

    public DebugPlusDefaultResultListener(DebugPlusRelatedActivity activity) {
        this.activity = activity;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object o) {
        // A result that is not an Offer throws ClassCastException.
        Offer offer = (Offer) o;
        this.activity.viewModel.applyOffer(offer, Refreshable.defaultOptions);
    }
}
