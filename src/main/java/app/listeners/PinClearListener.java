/*
 * Shake-finish callback that empties the PIN screen's entered PIN, so input starts fresh after the
 * shake animation ends.
 */
package app.listeners;

import app.pinlock.PinDotsView;
import net.dordaren.view.activities.PinActivity;

public final class PinClearListener implements PinDotsView.ShakeFinishListener {

    public final PinActivity activity;

    public PinClearListener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShakeFinished() {
        activity.enteredPin.clear();
    }
}
