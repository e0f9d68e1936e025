/*
 * On receiving an offer, resets the debug screen's view model and backdates the offer's planned
 * start, then shows a toast asking the tester to restart the app.
 */
package app.listeners;

import android.widget.Toast;

import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.offer.Offer;
import net.dordaren.view.activities.DebugPlusRelatedActivity;

public final class PlusRestartCallback implements ResultListener {
    public final DebugPlusRelatedActivity activity;

    public PlusRestartCallback(DebugPlusRelatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Offer offer = (Offer) result;
        DebugPlusRelatedActivity activity = this.activity;
        activity.viewModel.reset();
        // The start time is now minus the offer's duration plus the delay, so the offer's span
        // ends that delay from now. A 3 600 000 ms offer with a 60 000 ms delay starts 3 540 000
        // ms in the past.
        AppPreferences.write(AppPreferences.debugSpecialOfferTimePlannedStartTime, System.currentTimeMillis() - offer.getDurationMillis() + DebugPlusRelatedActivity.offerDelayMillis);
        System.currentTimeMillis();
        Toast.makeText(activity, "Restart (kill) and open the app.", Toast.LENGTH_SHORT).show();
    }
}
