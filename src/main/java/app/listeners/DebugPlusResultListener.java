/*
 * Applies an Offer picked on the debug plus screen through the activity's view model. Instead of
 * default options it passes a MultiActionHandler of type 1, bound to the same activity, as the
 * follow-up callback.
 */
package app.listeners;

import app.callback.ResultListener;
import app.callbacks.MultiActionHandler;
import app.offer.Offer;
import net.dordaren.view.activities.DebugPlusRelatedActivity;

public final class DebugPlusResultListener implements ResultListener {
    public final DebugPlusRelatedActivity activity;

    public DebugPlusResultListener(DebugPlusRelatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object o) {
        Offer offer = (Offer) o;
        DebugPlusRelatedActivity debugPlusRelatedActivity = this.activity;
        debugPlusRelatedActivity.viewModel.applyOffer(offer, new MultiActionHandler(1, debugPlusRelatedActivity));
    }
}
