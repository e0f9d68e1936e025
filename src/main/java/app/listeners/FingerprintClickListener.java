/*
 * Click listener that opens the PIN creation dialog in fingerprint mode on a PinLockSetupActivity,
 * passing a flag fixed at construction.
 */
package app.listeners;

import android.view.View;

import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.activities.PinLockSetupActivity;

public final class FingerprintClickListener implements View.OnClickListener {
    public final PinLockSetupActivity activity;
    /**
     * Captured once, so every click passes the same value to showPinCreationDialog.
     */
    public final boolean enabled;

    public FingerprintClickListener(PinLockSetupActivity pinLockSetupActivity, boolean z) {
        this.activity = pinLockSetupActivity;
        this.enabled = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PinLockSetupActivity.DEFAULT_MODE;
        this.activity.showPinCreationDialog(PinLockState.FINGERPRINT, this.enabled);
    }
}
